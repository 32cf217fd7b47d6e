package com.teltavel.rsmc.packets

import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

/**
 * A packet with no payload whose consume only marks it as handled. Handler is a class rather than
 * an object, so an instance must be created wherever it is used.
 */
class OpenSkillsMessage {
    class Handler : GenericPacketHandler<OpenSkillsMessage>{
        override fun encode(packet: OpenSkillsMessage, buffer: PacketBuffer) {
        }

        override fun decode(buffer: PacketBuffer): OpenSkillsMessage {
            return OpenSkillsMessage()
        }

        override fun consume(packet: OpenSkillsMessage, ctx: Supplier<NetworkEvent.Context>) {
        ctx.get().packetHandled = true
        }


    }
}
