/*
 * Owns the mod's single network channel, and assigns each message type a numeric ID when it is
 * registered. The init block registers every message in a fixed order, with the plugin loaders'
 * registrations in the middle. The send helpers just forward to the channel. Client and server
 * both run this same sequence, which is what makes their IDs agree.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.PluginLoaders

import net.minecraft.network.NetworkManager
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkDirection
import net.minecraftforge.fml.network.NetworkRegistry
import net.minecraftforge.fml.network.PacketDistributor
import net.minecraftforge.fml.network.simple.SimpleChannel

object RSMCPacketHandler {
    private const val PROTOCOL_VERSION = "1"
    /**
     * The client and server acceptance checks both require the exact string "1", so any change to
     * PROTOCOL_VERSION stops older peers from connecting.
     */
    private val CHANNEL: SimpleChannel = NetworkRegistry.newSimpleChannel(
            ResourceLocation("rsmc", "main"),
            { PROTOCOL_VERSION },
            { it == PROTOCOL_VERSION },
            { it == PROTOCOL_VERSION }
    )

    private var nextMessageId: Int = 0

    private fun getNextId(): Int {
        // Post-increment hands out the current value and then advances it, so the first
        // registration gets 0, the next gets 1, and so on.
        return nextMessageId++
    }

    fun <P> register(c: Class<P>, handler: GenericPacketHandler<P>) {
        CHANNEL.registerMessage(getNextId(), c, handler::encode, handler::decode, handler::consume)
    }


    init {
        // CVMessage always takes ID 0 because it is registered before anything else.
        register(CVMessage::class.java, CVMessage.Handler)

        // A loader that calls register here takes the next IDs in turn. For example, if the
        // loaders add two messages, they get 1 and 2, and ExperienceMessage gets 3. Changing the
        // set of loaders or their order therefore shifts the IDs of every message below.
        for (loader in PluginLoaders) {
            loader.register()
        }

        // Moving or inserting a line in this list renumbers every later message, so both sides
        // must be built from the same order.
        register(ExperienceMessage::class.java, ExperienceMessage.Handler)
        register(SetLevelMessage::class.java, SetLevelMessage.Handler)
        register(OpenEquipmentMessage::class.java, OpenEquipmentMessage.Handler)
        register(CastSpellMessage::class.java, CastSpellMessage.Handler)
        register(TrackSkillMessage::class.java, TrackSkillMessage.Handler)
        register(OpenSpellBookMessage::class.java, OpenSpellBookMessage.Handler)
        register(TogglePVPMessage::class.java, TogglePVPMessage.Handler)
        register(SetPlayerCoinsMessage::class.java, SetPlayerCoinsMessage.Handler)
        register(RSMCDataMessage::class.java, RSMCDataMessage.Handler)
        register(EntityHealHurtMessage::class.java, EntityHealHurtMessage.Handler)
        register(SetPVPTimerMessage::class.java, SetPVPTimerMessage.Handler)
    }

    fun <P> send(target: PacketDistributor.PacketTarget, packet: P) {
        CHANNEL.send(target, packet)
    }

    fun <P> sendTo(packet: P, manager: NetworkManager, direction: NetworkDirection) {
        CHANNEL.sendTo(packet, manager, direction)
    }

    fun <P> sendToServer(packet: P) {
        CHANNEL.sendToServer(packet)
    }
}
