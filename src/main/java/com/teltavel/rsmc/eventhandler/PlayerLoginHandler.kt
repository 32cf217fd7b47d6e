/*
 * Sends a player who logs in the server's data packets once per login. The item values go first,
 * then each plugin loader's update packet if it has one, and last the player's own RSMC data.
 * Every message goes only to that player through RSMCPacketHandler.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.packets.CVMessage
import com.teltavel.rsmc.packets.RSMCDataMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.PluginLoaders
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

/** Replicates client side config data from the server. */
object PlayerLoginHandler {

    /** Replicates client side config data from the server. */
    @SubscribeEvent
    fun onPlayerLogin(event: PlayerLoggedInEvent) {
        val player = event.player

        // Nothing is sent when the player's world has field_72995_K set.
        if (player.field_70170_p.field_72995_K) return

        sendMessage(player, CVMessage(ItemValues.getItemValues()))

        for (loader in PluginLoaders) {
            // Loaders whose updatePacket is null are skipped.
            loader.updatePacket?.let { sendMessage(player, it) }
        }

        sendMessage(player, RSMCDataMessage(player.getRsmc()))
    }

    /**
     * The message type is unconstrained, and delivery targets this one player through
     * PacketDistributor.PLAYER.
     */
    private fun <P> sendMessage(player: PlayerEntity, message: P) {
        RSMCPacketHandler.send(
            PacketDistributor.PLAYER.with { player as ServerPlayerEntity },
            message
        )
    }
}
