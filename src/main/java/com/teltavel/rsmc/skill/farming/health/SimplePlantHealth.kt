/*
 * Plant health state whose owner and subscriber messages are format strings. Each is filled with
 * two integer coordinates of the block position.
 */
package com.teltavel.rsmc.skill.farming.health

import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

class SimplePlantHealth(
    override val name: String,
    private val ownerNote: String,
    private val subscriberNote: String
) : PlantHealth {
    /**
     * Each note needs at most two %d slots; a third slot finds no argument and String.format
     * throws.
     */
    override fun getOwnerNotification(pos: BlockPos): ITextComponent {
        return StringTextComponent(String.format(ownerNote, pos.func_177958_n(), pos.func_177952_p()))
    }
    override fun getSubscriberNotification(pos: BlockPos): ITextComponent {
        return StringTextComponent(String.format(subscriberNote, pos.func_177958_n(), pos.func_177952_p()))
    }
}
