/*
 * Describes one named plant health state and builds per-position messages for a plant's owner and
 * for its subscribers. The default notify methods pass those messages to the given player.
 */
package com.teltavel.rsmc.skill.farming.health

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent

interface PlantHealth {
    val name: String
    fun getOwnerNotification(pos: BlockPos): ITextComponent
    fun getSubscriberNotification(pos: BlockPos): ITextComponent
    fun notifyOwner(player: PlayerEntity, pos: BlockPos) {
        player.func_145747_a(getOwnerNotification(pos))
    }
    fun notifySubscriber(player: PlayerEntity, pos: BlockPos) {
        player.func_145747_a(getSubscriberNotification(pos))
    }
}
