/*
 * Sends the player's coin count to the client as a single int. On arrival, consume overwrites the
 * local player's goldPieces with that count.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc

import java.util.function.Supplier

import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent

class SetPlayerCoinsMessage(val count: Int) {

    object Handler : GenericPacketHandler<SetPlayerCoinsMessage> {

        override fun encode(packet: SetPlayerCoinsMessage, buffer: PacketBuffer) {
            // The count is written as four bytes, so the value is limited to the Int range and
            // readInt in decode must match this width.
            buffer.writeInt(packet.count)
        }

        override fun decode(buffer: PacketBuffer): SetPlayerCoinsMessage {
            return SetPlayerCoinsMessage(buffer.readInt())
        }

        override fun consume(packet: SetPlayerCoinsMessage, ctx: Supplier<NetworkEvent.Context>) {
            val player = Minecraft.func_71410_x().field_71439_g
            // This is an absolute set, not an increment, so sending 50 leaves the player with
            // exactly 50.
            player.rsmc.goldPieces = packet.count

            ctx.get().packetHandled = true
        }
    }
}
