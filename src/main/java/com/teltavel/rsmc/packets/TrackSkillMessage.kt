/*
 * Sends a skill by its name and, on receipt, toggles whether the sending player's skills track it.
 * Handler writes the name as a string, decode resolves it through Skills, and consume toggles it
 * on the object getRsmc returns.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

class TrackSkillMessage(private val skillBase: SkillBase) {
    object Handler : GenericPacketHandler<TrackSkillMessage> {
        override fun encode(packet: TrackSkillMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.skillBase.name)
        }

        override fun decode(buffer: PacketBuffer): TrackSkillMessage {
            val skill = Skills[buffer.func_218666_n()]
            return TrackSkillMessage(skill)
        }

        override fun consume(packet: TrackSkillMessage, ctx: Supplier<NetworkEvent.Context>) {
            val rsmc = ctx.get().sender?.let {
                getRsmc(it)
            }
            // A missing sender or skills object skips the toggle, yet the packet is still marked
            // handled.
            rsmc?.skills?.toggleTracked(packet.skillBase)
            ctx.get().packetHandled = true
        }
    }
}
