/*
 * A reusable handler for packets that carry a collection of RSMCPlugin objects. The supplier
 * builds the concrete packet type from the decoded plugins, and the consumer applies them when the
 * packet is consumed.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugin
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.ArrayList
import java.util.function.Supplier

open class ContentPackHandler<T : ContentPackPacket>(private val supplier: (Collection<RSMCPlugin>) -> T, private val consumer: (Collection<RSMCPlugin>) -> Unit) : GenericPacketHandler<T> {

    override fun encode(packet: T, buffer: PacketBuffer) {
        // Each plugin is written as a byte array after this count; decode relies on that order.
        buffer.writeInt(packet.content.size)

        packet.content.forEach { t: RSMCPlugin ->
                buffer.func_179250_a(t.toByteArray())
        }

    }

    override fun decode(buffer: PacketBuffer): T {
        val size = buffer.readInt()

        // The capacity is clamped to the range from 0 to the remaining readable bytes: a count of
        // 1000000 with 200 bytes left reserves 200 slots, and a negative count reserves none.
        val list = ArrayList<RSMCPlugin>(size.coerceIn(0, buffer.readableBytes()))
        // A negative size makes repeat run zero times, so the list stays empty.
        repeat(size) {
            list.add(RSMCPlugin.fromByteArray(buffer.func_179251_a()))
        }
        return supplier(list)
    }

    override fun consume(packet: T, ctx: Supplier<NetworkEvent.Context>) {
        consumer(packet.content)
        ctx.get().packetHandled = true
    }
}
