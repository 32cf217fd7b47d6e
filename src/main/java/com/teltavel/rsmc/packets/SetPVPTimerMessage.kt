/*
 * Carries one Long to the client. Handler writes it as eight bytes and reads it back the same way.
 * It then stores the value under lastPVP in the local player's persistent data.
 */
package com.teltavel.rsmc.packets

import java.util.function.Supplier

import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent

/** The server's lastPVP time, which the client's PvP key checks before PvP may be turned off. */
class SetPVPTimerMessage(val time: Long) {

    object Handler : GenericPacketHandler<SetPVPTimerMessage> {

        override fun encode(packet: SetPVPTimerMessage, buffer: PacketBuffer) {
            buffer.writeLong(packet.time)
        }

        override fun decode(buffer: PacketBuffer): SetPVPTimerMessage {
            return SetPVPTimerMessage(buffer.readLong())
        }

        override fun consume(packet: SetPVPTimerMessage, ctx: Supplier<NetworkEvent.Context>) {
            // enqueueWork runs the write on the game thread rather than the network thread that
            // received the packet.
            ctx.get().enqueueWork {
                Minecraft.func_71410_x().field_71439_g.persistentData.func_74772_a("lastPVP", packet.time)
            }

            // The packet is marked handled at once, before the queued work runs, so the network
            // layer counts it as consumed.
            ctx.get().packetHandled = true
        }
    }
}
