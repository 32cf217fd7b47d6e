/*
 * A single shared FoodStats whose overrides ignore the values passed to them and return fixed
 * results, so calls through it never change any state.
 */
package com.teltavel.rsmc.data

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.FoodStats

object EmptyFoodStats : FoodStats() {
    override fun func_75114_a(foodLevelIn: Int) {
    }

    /**
     * The getters return constants no matter what the other overrides were given: 0.5f here, 20
     * from func_75116_a and false from func_75121_c.
     */
    override fun func_75115_e(): Float {
        return 0.5f
    }

    override fun func_75119_b(foodSaturationLevelIn: Float) {
    }

    override fun func_75122_a(foodLevelIn: Int, foodSaturationModifier: Float) {
    }

    override fun func_75116_a(): Int {
        return 20
    }

    override fun func_75121_c(): Boolean {
        return false
    }

    override fun func_221410_a(maybeFood: Item, stack: ItemStack) {
    }

    override fun func_75118_a(player: PlayerEntity) {
    }

    override fun func_75113_a(exhaustion: Float) {
    }
}
