/*
 * Saves per-world state on save and unload, and changes one game rule when a server world loads.
 * Villager shop inventories are saved for every world. RSMC data is saved only when
 * func_201670_d() is false.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.trading.VillagerShops

import net.minecraft.world.GameRules
import net.minecraft.world.World
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object WorldEventHandler {
    @SubscribeEvent
    fun onWorldSave(event: WorldEvent.Save) {
        VillagerShops.saveInventories(event.world as World)

        // Shop inventories are saved before this check, so they are saved whatever func_201670_d()
        // returns.
        if (event.world.func_201670_d()) {
            return
        }

        saveRSMCData()
    }

    @SubscribeEvent
    fun onWorldUnload(event: WorldEvent.Unload) {
        VillagerShops.saveInventories(event.world as World)

        if (event.world.func_201670_d()) {
            return
        }

        saveRSMCData()
    }

    @SubscribeEvent
    fun onWorldLoad(event: WorldEvent.Load) {
        (event.world as? ServerWorld)?.let {
            // Looks up the rule value for GameRules.field_223606_i and sets it to false, passing
            // the world's func_73046_m() result along.
            val value = it.func_82736_K().func_223585_a(GameRules.field_223606_i)

            value.func_223570_a(false, it.func_73046_m());
        }
    }
}
