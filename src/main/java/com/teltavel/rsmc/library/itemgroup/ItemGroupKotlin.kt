/*
 * Defines an ItemGroup whose client-only override builds its stack from a caller-supplied lambda.
 */
package com.teltavel.rsmc.library.itemgroup

import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class ItemGroupKotlin(name: String, private val makeIcon: () -> ItemStack) : ItemGroup(name) {
    @OnlyIn(Dist.CLIENT)
    override fun func_78016_d(): ItemStack {
        // The lambda runs on every call.
        return makeIcon.invoke()
    }
}
