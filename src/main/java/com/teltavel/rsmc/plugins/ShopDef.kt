/*
 * Turns a shop definition into game objects: the profession string is looked up in the Forge
 * profession registry, and shop builds a CustomShop from the scripts and a slot-to-item map.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.json.ScriptDef
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.scripts.ShopScript
import com.teltavel.rsmc.trading.CustomShop
import com.teltavel.rsmc.trading.Shop
import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

internal class ShopDef(val profession: String, val scripts: Array<ScriptDef>?, val stockedItems: Array<StockedItemDef>) {
    val villagerProfession: VillagerProfession?
        get() = ForgeRegistries.PROFESSIONS.getValue(ResourceLocation(profession))

    val shop: Shop
        get() {
            // A null scripts array gives an empty list, and scripts for which getScript returns
            // null are dropped.
            val scripts = scripts?.mapNotNull { it.getScript(ObjectTransformers::getShop)} ?: emptyList<ShopScript>()
            // Items whose stack's func_190926_b returns true are left out; if two items share a
            // slot, the later one wins.
            val stockedItems = mapOf(*(stockedItems.map { it.slot to (it.stockedItem) }.filterNot { it.second.stack.func_190926_b() }).toTypedArray())
            return CustomShop(stockedItems, scripts)
        }

}
