/*
 * Holds the NBT keys shared by the table tile entities, and the rule that turns charming-table
 * inputs into a charmed copy of a jewelry item.
 */
@file:JvmName("TileEntityCharmingTableKt")

package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import com.teltavel.rsmc.magic.charms.Charms
import net.minecraft.item.ItemStack

internal const val KEY_INSTANCE_DATA = "instanceData"
internal const val KEY_UUID = "uuid"
private const val KEY_PROGRESS = "progress"
private const val KEY_CHARM = "charm"

/**
 * Returns the empty stack as soon as any requirement fails and never changes the inputs; e.g. 8
 * cosmic runes and valid jewelry with only 3 matching runes fail the at-least-4 check.
 */
internal fun makeCharmedItem(cosmicRunes: ItemStack, otherRunes: ItemStack, jewelry: ItemStack, charmBase: CharmBase?): ItemStack {

    if (cosmicRunes.func_77973_b() != ItemLibrary.kit_cosmic.rune || cosmicRunes.func_190916_E() < 8) {
        return ItemStack.field_190927_a
    }

    if (jewelry.func_77973_b() !is ItemJewelry) {
        return ItemStack.field_190927_a
    }

    if (otherRunes.func_190916_E() < 4) {
        return ItemStack.field_190927_a
    }

    if (charmBase == null) return ItemStack.field_190927_a

    // The gem on the jewelry decides which rune the second stack must be, so jewelry without a gem
    // cannot be charmed.
    val gemKit = ItemJewelry.getGem(jewelry) ?: return ItemStack.field_190927_a
    val requiredRune = gemKit.rune

    if (otherRunes.func_77973_b() != requiredRune.item) {
        return ItemStack.field_190927_a
    }

    // Copying and then forcing the count to 1 means a stack of several jewelry items still yields
    // one charmed piece.
    val result = jewelry.func_77946_l()
    result.func_190920_e(1)

    Charms.setCharm(result, Charm(gemKit, charmBase))

    return result
}
