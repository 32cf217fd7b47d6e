/*
 * A packet with no payload that asks the server to open the equipment menu for its sender. Decode
 * returns a fresh instance, and consume opens EquipmentContainerProvider.
 */
package com.teltavel.rsmc.packets

import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import net.minecraftforge.fml.network.NetworkHooks
import java.util.function.Supplier

class OpenEquipmentMessage {
    object Handler : GenericPacketHandler<OpenEquipmentMessage>{
        override fun encode(packet: OpenEquipmentMessage, buffer: PacketBuffer) {
        }

        override fun decode(buffer: PacketBuffer): OpenEquipmentMessage {
            return OpenEquipmentMessage()
        }

        override fun consume(packet: OpenEquipmentMessage, ctx: Supplier<NetworkEvent.Context>) {
            // The sender is null when no server player sent the packet, and then no menu opens.
            val player = ctx.get().sender
            if(player != null){
                NetworkHooks.openGui(player, EquipmentContainerProvider)
            }
            ctx.get().packetHandled = true
        }


    }
}
