/*
 * Tells the client that one of the player's skills now has a new current level. encode writes the
 * skill's name as a string and then the level as an int, and decode reads them back in that same
 * order. The name is turned back into a SkillBase through the Skills lookup, and consume assigns
 * the level to the local player's matching skill.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

import java.util.function.Supplier

import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent

class SetLevelMessage(private val skillBase: SkillBase, private val level: Int) {

    object Handler : GenericPacketHandler<SetLevelMessage> {

        override fun encode(packet: SetLevelMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.skillBase.name)
            buffer.writeInt(packet.level)
        }

        override fun decode(buffer: PacketBuffer): SetLevelMessage {
            return SetLevelMessage(
                    Skills[buffer.func_218666_n()],
                    buffer.readInt()
            )
        }

        override fun consume(packet: SetLevelMessage, ctx: Supplier<NetworkEvent.Context>) {
            val player = Minecraft.func_71410_x().field_71439_g
            // The level is assigned directly, replacing the current level rather than adding to
            // it.
            player.rsmc.skills.getSkill(packet.skillBase).currentLevel = packet.level

            ctx.get().packetHandled = true
        }
    }
}
