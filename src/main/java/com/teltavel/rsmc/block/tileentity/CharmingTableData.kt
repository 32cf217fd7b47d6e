package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.magic.charms.CharmBase
import com.teltavel.rsmc.magic.charms.Charms

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

/**
 * Slot 0 is jewelry, 1 other runes, 2 cosmic runes, 3 the output.
 */
internal class CharmingTableData {
    val inventory: IInventory = Inventory(4)
    var progress: Int = 0
    var selectedCharm: CharmBase? = null

    /** Writes the inventory and recipe progress. */
    fun write(nbt: CompoundNBT) {
        inventory.write(nbt)
        nbt.func_74768_a("progress", progress)
        // The charm key is written only when a charm is selected.
        selectedCharm?.also { nbt.func_74778_a("charm", it.name) }
    }

    /** Reads the saved inventory and recipe progress. */
    fun read(nbt: CompoundNBT) {
        inventory.read(nbt)
        progress = nbt.func_74762_e("progress")
        selectedCharm = Charms.getCharmByName(nbt.func_74779_i("charm"))
    }

    /** Resets current recipe progress. */
    fun resetProgress() {
        progress = 0
    }

    /** Consumes all input items during the recipes consume pattern. */
    fun consumeItems() {
        // Fixed cost per craft: one jewelry, four other runes, eight cosmic runes.
        inventory.func_70301_a(0).apply { func_190920_e(func_190916_E() - 1) }
        inventory.func_70301_a(1).apply { func_190920_e(func_190916_E() - 4) } // Other runes
        inventory.func_70301_a(2).apply { func_190920_e(func_190916_E() - 8) } // Cosmic runes
    }

    /** Attempts to create a charmed item with the input items. */
    fun updateRecipe(player: PlayerEntity) {
        val jewelry = inventory.func_70301_a(0)
        val otherRunes = inventory.func_70301_a(1)
        val cosmicRunes = inventory.func_70301_a(2)
        val prevOutput = inventory.func_70301_a(3)

        // Arguments go in cosmic, other, jewelry order, not slot order.
        val output = makeCharmedItem(
            cosmicRunes,
            otherRunes,
            jewelry,
            selectedCharm
        )

        // When the computed output matches slot 3, progress is kept. Any other result resets
        // progress before slot 3 is replaced.
        if (ItemStack.func_77989_b(prevOutput, output))
            return

        resetProgress()
        inventory.func_70299_a(3, output)
    }
}
