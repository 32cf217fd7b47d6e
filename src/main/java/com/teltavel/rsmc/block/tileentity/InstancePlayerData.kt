/*
 * Gives an implementer default methods that save and load its inventory and progress counter
 * together under the "progress" key. read expects a compound produced by write.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write

import net.minecraft.inventory.IInventory
import net.minecraft.nbt.CompoundNBT

interface InstancePlayerData {

    val inventory: IInventory

    var progress: Int

    fun write(nbt: CompoundNBT) {
        inventory.write(nbt)
        nbt.func_74768_a("progress", progress)
    }

    fun read(nbt: CompoundNBT) {
        inventory.read(nbt)
        progress = nbt.func_74762_e("progress")
    }
}
