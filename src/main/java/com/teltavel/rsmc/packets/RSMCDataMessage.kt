/*
 * Carries a full RSMCData snapshot from the server to the client inside one NBT tag. The handler's
 * encode writes the data into a fresh compound and puts it on the buffer. Its decode reads that
 * compound back into a new RSMCData, and its consume stores the result on the local client player.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.setRSMC

import java.util.function.Supplier

import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent

class RSMCDataMessage(private val rsmc: RSMCData) {

    object Handler : GenericPacketHandler<RSMCDataMessage> {

        override fun encode(packet: RSMCDataMessage, buffer: PacketBuffer) {
            val tag = CompoundNBT()
            packet.rsmc.writeToNBT(tag)
            buffer.func_150786_a(tag)
        }

        override fun decode(buffer: PacketBuffer): RSMCDataMessage {
            // A missing tag is replaced by an empty compound, so the message still decodes, with
            // the data read from an empty tag.
            val tag = buffer.func_150793_b() ?: CompoundNBT()

            val rsmc = RSMCData()
            rsmc.readFromNBT(tag)

            return RSMCDataMessage(rsmc)
        }

        override fun consume(packet: RSMCDataMessage, ctx: Supplier<NetworkEvent.Context>) {
            val player = Minecraft.func_71410_x().field_71439_g
            // Reads the player from the client-side Minecraft instance, so this handler only works
            // where a client exists.
            player.setRSMC(true, packet.rsmc)

            ctx.get().packetHandled = true
        }
    }
}
