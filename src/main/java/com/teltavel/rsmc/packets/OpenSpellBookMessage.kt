/*
 * A packet with no payload that asks the server to open SpellBookContainerProvider for its sender.
 * It follows OpenEquipmentMessage but passes an extra argument to the open call.
 */
package com.teltavel.rsmc.packets

import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import net.minecraftforge.fml.network.NetworkHooks
import java.util.function.Supplier

class OpenSpellBookMessage {
    object Handler : GenericPacketHandler<OpenSpellBookMessage>{
        override fun encode(packet: OpenSpellBookMessage, buffer: PacketBuffer) {
        }

        override fun decode(buffer: PacketBuffer): OpenSpellBookMessage {
            return OpenSpellBookMessage()
        }

        override fun consume(packet: OpenSpellBookMessage, ctx: Supplier<NetworkEvent.Context>) {
            val player = ctx.get().sender
            if(player != null){
                // The third argument, player.func_180425_c(), is handed to NetworkHooks.openGui to
                // send along with the open request.
                NetworkHooks.openGui(player, SpellBookContainerProvider, player.func_180425_c())
            }
            ctx.get().packetHandled = true
        }
    }
}
