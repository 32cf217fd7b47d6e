/*
 * Registers rsmctrim, which stores a parsed color as an int in the trimColor tag of the item held
 * in the sender's main hand.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.item.DecoratableItem
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import java.awt.Color
import net.minecraft.util.Hand

object CommandTrimItem : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        dispatcher.register(Commands.literal("rsmctrim")
            .requires { source ->
                source.hasPermissionLevel(2) //op
            }.then {
                // greedyString takes the rest of the input, so the color text may contain spaces.
                Commands.argument<String>("color", StringArgumentType.greedyString()).executes {
                    val color = StringArgumentType.getString(it, "color")
                    return@executes trimItem(it.source, color)
                }
            }
        )
    }

    // Attaches the builder produced by the block as a child node
    private fun <S, T : ArgumentBuilder<S, T>> ArgumentBuilder<S, T>.then(block: () -> ArgumentBuilder<S, *>): T =
        then(block())

    private fun trimItem(source: CommandSource, color: String): Int {
        val itemStack = source.asPlayer().getHeldItem(Hand.MAIN_HAND)
        // Items that are not DecoratableItem are left unchanged, and the command returns 0.
        if (itemStack.item !is DecoratableItem) {
            return 0
        }

        // Color.decode reads decimal, 0x- or #-prefixed hex, or octal with a leading 0. For
        // example, "#FF0000" gives rgb -65536 (0xFFFF0000) because the alpha is 255.
        val color_value = try {
            val color = Color.decode(color)
            color.rgb
        } catch (e: NumberFormatException) { return 0 }


        // Overwrites any earlier trim color, and creates the tag if the stack has none.
        itemStack.getOrCreateTag().putInt("trimColor", color_value)




        return 1
    }
}
