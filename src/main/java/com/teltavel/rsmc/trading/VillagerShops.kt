/*
 * Keeps the shop registered for each villager profession and caches one InventoryShop per villager
 * entity id, grouped by the world's field_72995_K flag. findMatchingShop returns the cached
 * inventory, or builds one from the profession's shop and restores its contents from the entity's
 * persistent "shopInventory" tag. saveInventories writes each cached inventory back under that
 * same tag. Once cached, an inventory is kept even after removeShop.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.world.World

object VillagerShops {

    private val inventories = hashMapOf<Boolean, HashMap<Int, InventoryShop>>()
    private val shops = hashMapOf<VillagerProfession, Shop>()

    fun saveInventories(world: World) {
        // Nothing is saved until findMatchingShop has created the map for this flag.
        val inv = inventories[world.field_72995_K] ?: return

        inv.forEach { (id, shop) ->
            val entity = world.func_73045_a(id) ?: return@forEach

            val tag = CompoundNBT()
            shop.write(tag)

            entity.persistentData.func_218657_a("shopInventory", tag)
        }
    }

    fun findMatchingShop(villager: VillagerEntity): InventoryShop? {
        val villagerID = villager.func_145782_y()
        val inventoriesById = inventories.getOrPut(villager.field_70170_p.field_72995_K) { hashMapOf() }
        val cachedInventory = inventoriesById[villagerID]

        if (cachedInventory != null) {
            return cachedInventory
        }

        val data = villager.func_213700_eh()
        // With no shop for the profession, nothing is cached, so a later addShop takes effect on
        // the next lookup.
        val shop = shops[data.func_221130_b()] ?: return null

        val ret = InventoryShop(shop)

        if (villager.persistentData.func_74764_b("shopInventory")) {
            val tag = villager.persistentData.func_74775_l("shopInventory")
            ret.read(tag)
        }


        inventoriesById[villagerID] = ret

        return ret
    }

    fun addShop(profession: VillagerProfession, shop: Shop) {
        shops[profession] = shop
    }

    fun removeShop(profession: VillagerProfession) {
        shops.remove(profession)
    }

}
