package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write

import net.minecraft.block.Block
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

/**
 * Slot 0 is input and slot 1 shows the output.
 */
internal class CompostBinData {
    val inventory: IInventory = Inventory(2)
    var progress: Int = 0

    /** Writes the inventory and recipe progress. */
    fun write(nbt: CompoundNBT) {
        inventory.write(nbt)
        nbt.func_74768_a("progress", progress)
    }

    /** Reads the saved inventory and recipe progress. */
    fun read(nbt: CompoundNBT) {
        inventory.read(nbt)
        progress = nbt.func_74762_e("progress")
    }

    /** Resets current recipe progress. */
    fun resetProgress() {
        progress = 0
    }

    /** Consumes all input items during the recipes consume pattern. */
    fun consumeItems() {
        // Each consume takes a single input item.
        inventory.func_70301_a(0).apply { func_190920_e(func_190916_E() - 1) }
    }

    /** Shows the given block as output while there is input, otherwise clears the output and progress. */
    fun updateRecipe(output: Block) {
        val input = inventory.func_70301_a(0)

        // Emptying the input also clears progress, so a refilled bin starts over. While input
        // remains, progress is kept even if the output block changes.
        if (input.func_190926_b()) {
            resetProgress()
            inventory.func_70299_a(1, ItemStack.field_190927_a)
        } else {
            // A single item of the given block is shown.
            inventory.func_70299_a(1, ItemStack(output))
        }
    }
}
