/*
 * A packet with no payload that asks the server to cast the sending player's bound spell. Encode
 * writes nothing and decode builds a fresh instance.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spells.MagicUtils
import net.minecraft.network.PacketBuffer
import net.minecraft.util.Hand
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

class CastSpellMessage {
    object Handler : GenericPacketHandler<CastSpellMessage>{
        override fun encode(packet: CastSpellMessage, buffer: PacketBuffer) {
        }

        override fun decode(buffer: PacketBuffer): CastSpellMessage {
            return CastSpellMessage()
        }

        override fun consume(packet: CastSpellMessage, ctx: Supplier<NetworkEvent.Context>) {
            // The sender is null when no server player sent the packet, and then nothing is cast.
            val player = ctx.get().sender
            if(player != null){
                // The spell always comes from player.rsmc.boundSpell and is cast with the main
                // hand.
                MagicUtils.castSpell(player, player.rsmc.boundSpell, Hand.MAIN_HAND)
            }
            ctx.get().packetHandled = true
        }


    }
}
