package com.teltavel.rsmc.packets

import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

/**
 * Generic handler for packets that carry only strings. The supplier builds the packet subtype from
 * decoded strings, and the consumer receives them when the packet is handled.
 */
open class StringResourceHandler<T:StringResourcePacket>(private val supplier: (Collection<String>)->T, private val consumer: (Collection<String>)->Unit) : GenericPacketHandler<T>{
    // Sources are sent as a count followed by each string
    override fun encode(packet: T, buffer: PacketBuffer) {
        buffer.writeInt(packet.sources.size)
        packet.sources.forEach {buffer.func_180714_a(it)}
    }

    override fun decode(buffer: PacketBuffer): T {
        val result = mutableListOf<String>()
        val count = buffer.readInt()
        // Every encoded string takes at least one byte, so the count cannot exceed the remaining data
        require(count <= buffer.readableBytes()) { "String count $count exceeds remaining packet data" }
        // Strings are read back in the order encode wrote them.
        repeat(count){ result.add(buffer.func_218666_n())}
        return supplier(result)
    }

    override fun consume(packet: T, ctx: Supplier<NetworkEvent.Context>) {
        consumer(packet.sources)
        // Marked handled even when the consumer does nothing.
        ctx.get().packetHandled = true
    }

}
