package com.teltavel.rsmc.packets

import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

/**
 * Writes, reads and handles one message type; RSMCPacketHandler.register hands these three to the
 * channel.
 */
interface GenericPacketHandler<P> {
    fun encode(packet: P, buffer: PacketBuffer)

    fun decode(buffer: PacketBuffer): P

    fun consume(packet: P, ctx: Supplier<NetworkEvent.Context>)
}
