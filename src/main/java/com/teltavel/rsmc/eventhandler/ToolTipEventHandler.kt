/*
 * Adds extra lines to item tooltips. For every tooltip event that has a player, value, mass and a
 * stored "Count" are appended straight into the tooltip. Ingredient, potion-liquid, potion-herb
 * and construction details are first gathered into a separate list. That list is shown only while
 * Shift is held; otherwise a single "[Hold Shift]" hint stands in for it, and nothing is added
 * when the list is empty. Each helper adds nothing when its lookup returns null or a non-positive
 * number, so items without that data simply skip the section.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.item.getMass
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.skill.construction.getConstruction

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import net.minecraft.client.gui.screen.Screen
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.BlockItem
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.player.ItemTooltipEvent
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent

object ToolTipEventHandler {

    @SubscribeEvent
    fun toolTip(e: ItemTooltipEvent) {
        // When the event carries no player, the handler adds nothing at all, not even value or
        // mass.
        e.player?.let { player ->
            val stack = e.itemStack
            valueTooltip(stack, e.toolTip)
            massTooltip(stack, e.toolTip)
            internalCount(stack, e.toolTip)

            // Detail sections collect here instead of in the tooltip, so Shift can show or hide
            // them as one group, in the order ingredient, liquid, herb, construction.
            val list: MutableList<ITextComponent> = mutableListOf()
            addIngredientInfo(stack, player, list)
            addLiquidInfo(stack, player, list)
            addHerbInfo(stack, player, list)
            addConstructionInfo(stack, player, list)

            if (list.isEmpty()) {
                return
            }

            if (Screen.hasShiftDown()) {
                e.toolTip.addAll(list)
            } else {
                e.toolTip.add(StringTextComponent("[Hold Shift]"))
            }
        }
    }

    /**
     * Only block items qualify: the block from func_179223_d is looked up in construction data,
     * and blocks without an entry add nothing.
     */
    private fun addConstructionInfo(stack: ItemStack, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        (stack.func_77973_b() as? BlockItem)?.let { item ->
            getConstruction(item.func_179223_d())?.addTooltip(player, toolTip)
        }
    }

    private fun addIngredientInfo(stack: ItemStack, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        stack.getIngredient()?.addTooltip(player, toolTip)
    }

    private fun addLiquidInfo(stack: ItemStack, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        // The heading line is written before the liquid's own lines, so it always sits directly
        // above them.
        stack.getLiquid()?.let { liquid ->
            toolTip.add(StringTextComponent("${TextFormatting.DARK_GREEN}Used as a liquid base for potions"))
            liquid.addTooltip(player, toolTip)
        }
    }

    private fun addHerbInfo(stack: ItemStack, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        stack.getHerb()?.let { herb ->
            toolTip.add(StringTextComponent("${TextFormatting.DARK_GREEN}Used to strengthen potions"))
            herb.addTooltip(player, toolTip)
        }
    }

    private fun internalCount(stack: ItemStack, toolTip: MutableList<ITextComponent>) {
        // Reads a "Count" key only when func_77978_p returns a tag and func_74764_b reports the
        // key is present, so stacks without a tag are skipped.
        stack.func_77978_p()?.let { tag ->
            if (tag.func_74764_b("Count")) {
                val count = tag.func_74762_e("Count")
                toolTip.add(StringTextComponent("Count: $count"))
            }
        }
    }

    private fun valueTooltip(stack: ItemStack, toolTip: MutableList<ITextComponent>) {
        val cv = stack.getValue()
        // With cv 1500 and func_190916_E() of 3, the line reads "Value: 1,500 (x3: 4,500)". The
        // multiplication happens on the Long value.
        if (cv <= 0) {
            return
        }

        val valueStr: StringBuilder = StringBuilder()
            .append(TextFormatting.DARK_GRAY)
            .append("Value: ")
            .append(TextFormatting.GOLD)
            .append(NUMBER_FORMAT.format(cv.toLong()))

        if (stack.func_190916_E() > 1) {
            valueStr.append(TextFormatting.DARK_GRAY)
                .append(" (x")
                .append(stack.func_190916_E())
                .append(": ")
                .append(TextFormatting.GOLD)
                .append(NUMBER_FORMAT.format(cv.toLong() * stack.func_190916_E()))
                .append(TextFormatting.DARK_GRAY)
                .append(")")
        }

        toolTip.add(StringTextComponent(valueStr.toString()))
    }

    private fun massTooltip(stack: ItemStack, toolTip: MutableList<ITextComponent>) {
        val mass = stack.getMass()
        // The single mass uses NUMBER_FORMAT (US grouping, up to three decimals), while the stack
        // total uses DECIMAL_FORMAT (no grouping, at most two decimals). Mass 1234.5 with
        // func_190916_E() of 2 gives "Mass: 1,234.5 (x2: 2469)".
        if (mass <= 0.0) {
            return
        }

        val massStr: StringBuilder = StringBuilder()
            .append(TextFormatting.DARK_GRAY)
            .append("Mass: ")
            .append(TextFormatting.DARK_PURPLE)
            .append(NUMBER_FORMAT.format(mass))

        if (stack.func_190916_E() > 1) {
            massStr.append(TextFormatting.DARK_GRAY)
                .append(" (x")
                .append(stack.func_190916_E())
                .append(": ")
                .append(TextFormatting.DARK_PURPLE)
                .append(DECIMAL_FORMAT.format(mass * stack.func_190916_E()))
                .append(TextFormatting.DARK_GRAY)
                .append(")")
        }

        toolTip.add(StringTextComponent(massStr.toString()))
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    fun entityDropItem(e: LivingDropsEvent) {
    }

    private val NUMBER_FORMAT: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    private val DECIMAL_FORMAT: DecimalFormat = DecimalFormat("#.##")
}
