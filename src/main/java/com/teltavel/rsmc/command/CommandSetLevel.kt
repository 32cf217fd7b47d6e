/*
 * Registers the op-only rsmclevel command, taking a player selector, a skill name and an integer
 * level. Once all three parse, it applies setLevel to each matched player, which updates that
 * player's skill data and then notifies their client.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetLevelMessage
import com.teltavel.rsmc.skill.Skills
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.command.arguments.EntityArgument
import net.minecraft.command.arguments.EntitySelector
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.fml.network.PacketDistributor

object CommandSetLevel : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        dispatcher.register(Commands.literal("rsmclevel")
            .requires { source ->
                source.hasPermissionLevel(3) //op
            }.then {
                // These trailing-lambda then calls go to the private extension below, so player,
                // skill and level must be given in that order.
                Commands.argument<EntitySelector>("player", EntityArgument.players()).then {
                    Commands.argument<String>("skill", StringArgumentType.string()).then {
                        Commands.argument<Int>("level", IntegerArgumentType.integer()).executes {
                            val players = EntityArgument.getPlayers(it, "player")
                            val skill = StringArgumentType.getString(it, "skill")
                            val level = IntegerArgumentType.getInteger(it, "level")
                            // Sums the 1 or 0 from each setLevel call: three matched players with
                            // a known skill give 3, and an unknown skill gives 0.
                            return@executes players.map { player -> setLevel(player, skill, level) }.sum()
                        }
                    }
                }
            }
        )
    }

    // Attaches the builder produced by the block as a child node
    private fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.then(block: () -> ArgumentBuilder<S, *>): T =
        then(block())

    private fun setLevel(player: PlayerEntity, skillName: String, level: Int): Int {
        // An unknown skill name returns here, before any data is changed or any packet is sent.
        val skill = Skills.getOrNull(skillName) ?: return 0
        val skillInstance = player.getRsmc().skills.getSkill(skill)
        skillInstance.currentLevel = level
        // Sends the new level only to this player so their client matches the server; the cast
        // holds because getPlayers yields server players.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayerEntity }, SetLevelMessage(skill, level))
        return 1
    }
}
