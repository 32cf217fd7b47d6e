/*
 * Carries one boolean that, when consumed, becomes the sending player's pvpFlag on the object
 * getRsmc returns.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

class TogglePVPMessage(val newValue : Boolean) {
    object Handler : GenericPacketHandler<TogglePVPMessage> {
        override fun encode(packet: TogglePVPMessage, buffer: PacketBuffer) {
            buffer.writeBoolean(packet.newValue)
        }

        override fun decode(buffer: PacketBuffer): TogglePVPMessage = TogglePVPMessage(buffer.readBoolean())

        override fun consume(packet: TogglePVPMessage, ctx: Supplier<NetworkEvent.Context>) {
            // Without a sending player, or if getRsmc yields null, the flag is left unchanged, but
            // the packet is still marked handled.
            val rsmc = ctx.get().sender?.let { getRsmc(it) }
            rsmc?.let { it.pvpFlag = packet.newValue }
            ctx.get().packetHandled = true
        }
    }
}
