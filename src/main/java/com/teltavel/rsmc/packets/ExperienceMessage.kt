/*
 * Sends experience gained in one skill to the client. Encode writes the skill's name and then the
 * experience as a double. Decode looks the name up in Skills before reading the double. Consume
 * adds the XP to the local player's matching skill.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

class ExperienceMessage(private val skillBase: SkillBase, private val experience: Double) {
    object Handler: GenericPacketHandler<ExperienceMessage> {
        override fun encode(packet: ExperienceMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.skillBase.name)
            buffer.writeDouble(packet.experience)
        }

        /**
         * The string is read first because encode writes the name before the double; the name is
         * resolved through Skills by index.
         */
        override fun decode(buffer: PacketBuffer): ExperienceMessage =
            ExperienceMessage(Skills[buffer.func_218666_n()], buffer.readDouble())

        override fun consume(packet: ExperienceMessage, ctx: Supplier<NetworkEvent.Context>) {
            val player = Minecraft.func_71410_x().field_71439_g
            // The player object is passed to addXP together with the amount.
            player.rsmc.skills.getSkill(packet.skillBase).addXP(packet.experience, player)
            ctx.get().packetHandled = true
        }

    }
}
