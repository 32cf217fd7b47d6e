/*
 * Holds the state of a potion-brewing station: a four-slot inventory and a progress counter. Slots
 * 0, 1 and 2 hold the ingredient, herb and liquid, and slot 3 shows the potion they would make.
 * updateRecipe checks each input against the player, then fills slot 3. A brew then uses
 * consumeItems to take one of each input, and onComplete to award Herblore experience from the
 * inputs' requirements. write and read store the inventory and progress together.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.item.makePotion
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

class CrucibleData {

    /**
     * Slot indices are fixed: 0 ingredient, 1 herb, 2 liquid, 3 result preview.
     */
    val inventory: IInventory = Inventory(4)

    /**
     * Returns to 0 whenever the preview in slot 3 is cleared or replaced, so a changed recipe
     * never inherits earlier progress.
     */
    var progress = 0

    fun write(nbt: CompoundNBT) {
        inventory.write(nbt)
        nbt.func_74768_a("progress", progress)
    }

    fun read(nbt: CompoundNBT) {
        inventory.read(nbt)
        // The key must match the one used in write; a compound without it yields 0.
        progress = nbt.func_74762_e("progress")
    }

    fun resetProgress() {
        progress = 0
    }

    /**
     * Shrinks each input stack by one and leaves the result slot 3 unchanged.
     */
    fun consumeItems() {
        val ingredientItem = inventory.func_70301_a(0)
        ingredientItem.func_190920_e(ingredientItem.func_190916_E() - 1)
        val herbItem = inventory.func_70301_a(1)
        herbItem.func_190920_e(herbItem.func_190916_E() - 1)
        val liquidItem = inventory.func_70301_a(2)
        liquidItem.func_190920_e(liquidItem.func_190916_E() - 1)
    }

    /**
     * Reads the requirements from the items currently in the input slots, so those slots must
     * still hold the brewed items when this runs.
     */
    fun onComplete(player: PlayerEntity) {
        val ingredientItem = inventory.func_70301_a(0)
        val iReq = ingredientItem.getIngredient()?.requirements

        val herbItem = inventory.func_70301_a(1)
        val hReq = herbItem.getHerb()?.requirements

        val liquidItem = inventory.func_70301_a(2)
        val lReq = liquidItem.getLiquid()?.requirements

        // Inputs without requirements are dropped, and a requirement with no Herblore entry adds
        // 0.0; for example, requirements of 2.5 and 3.0 plus one missing entry give 5.5
        // experience.
        val exp = arrayOf(iReq, hReq, lReq).filterNotNull().sumByDouble { it.getRequirement(Skills.HERBLORE)?.experience ?: 0.0 }

        player.getRsmc().skills.getSkill(Skills.HERBLORE).addXP(exp, player)
    }

    /** Clears the output slot and progress when the stack has no usable value for the player. */
    private inline fun <T> validate(
            stack: ItemStack, player: PlayerEntity,
            get: (ItemStack) -> T?, validate: (T, PlayerEntity) -> Boolean): Boolean {
        val item = get(stack)
        // A false result lets updateRecipe stop at the first failing slot, so later slots are not
        // checked.
        if (item != null && validate(item, player)) return true

        resetProgress()
        inventory.func_70299_a(3, ItemStack.field_190927_a)
        return false
    }

    /**
     * Checks slots 0, 1 and 2 in order, and the first failure empties the preview; only when all
     * three pass is the potion built.
     */
    fun updateRecipe(player: PlayerEntity) {
        val ingredientItem = inventory.func_70301_a(0)
        if (!validate(ingredientItem, player, { it.getIngredient() }, { x, y -> x.canPlayerAccess(y) })) return

        val herbItem = inventory.func_70301_a(1)
        if (!validate(herbItem, player, { it.getHerb() }, { x, y -> x.canPlayerAccess(y) })) return

        val liquidItem = inventory.func_70301_a(2)
        if (!validate(liquidItem, player, { it.getLiquid() }, { x, y -> x.canPlayerAccess(y) })) return

        val currentRecipeResult = inventory.func_70301_a(3)
        // The inputs are passed in liquid, herb, ingredient order, which is the reverse of their
        // slot order.
        val recipeResult = makePotion(liquidItem, herbItem, ingredientItem, ItemLibrary.item_potion_3)
        // If the new potion stack equals the current preview in item, count and tag, progress is
        // kept so an ongoing brew continues.
        if (!ItemStack.func_77989_b(currentRecipeResult, recipeResult)) {
            resetProgress()
            inventory.func_70299_a(3, recipeResult)
        }
    }
}
