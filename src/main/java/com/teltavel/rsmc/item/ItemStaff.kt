/*
 * Staff item whose wood type is stored as a string tag on each stack and turned back into a wood
 * kit through the item library. Creative listing builds one tagged stack per kit, and display
 * name, durability, access level and value are read from that kit. Right-click casts the spell
 * named in the stack's tag or, failing that, the player's own bound spell. The same stack tag
 * drives the tooltip and the attack delay, and the item registers itself as its own value provider
 * when it is constructed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.magic.spells.MagicSpells
import com.teltavel.rsmc.magic.spells.MagicUtils
import com.teltavel.rsmc.skill.Skills

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.Util
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

class ItemStaff(properties: Item.Properties) : Item(properties), SpellCaster, ValueProvider {

    init {
        // Registering here means each constructed staff supplies its own value through getValue
        // below.
        ItemValues.setValueProvider(this, this)
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Skip when the requested tab is not one this item belongs to.
        if (!func_194125_a(group)) return

        val woodKits = ItemLibrary.woodKits

        // One stack per wood kit, each tagged by getItem so getWood can resolve it later.
        for (wood in woodKits) {
            items.add(getItem(this, wood))
        }
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        val nbt = stack.func_77978_p()
        // The stack's own bound spell wins. The player's bound spell is used when the stack has
        // none.
        val boundSpellName = nbt?.func_74779_i("boundSpell")?.ifEmpty { null }
            ?: player.getRsmc().boundSpell

        // A failed or absent cast passes so other handlers may act, and the stack is returned
        // unchanged either way.
        if (!MagicUtils.castSpell(player, boundSpellName, hand)) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        return ActionResult(ActionResultType.SUCCESS, stack)
    }

    override fun func_77624_a(
        stack: ItemStack,
        worldIn: World?,
        tooltip: MutableList<ITextComponent>,
        flagIn: ITooltipFlag
    ) {
        val nbt = stack.func_77978_p()
        val spellName = nbt?.func_74779_i("boundSpell")
        // An empty tag string is treated the same as no tag at all.
        if (spellName != null && spellName.isNotEmpty()) {
            tooltip.add(StringTextComponent("Bound Spell: $spellName"))
            val spell = MagicSpells.getSpell(spellName)
            // A name is stored but no registered spell matches it.
            if (spell == null) {
                tooltip.add(StringTextComponent("SPELL DOES NOT EXIST"))
            }
        } else {
            tooltip.add(StringTextComponent("No Bound Spell"))
        }
    }

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        val translation = super.func_200295_i(stack)
        val wood = getWood(stack)

        if (wood != null) {
            val formatTranslation = TranslationTextComponent(Util.func_200697_a("format", registryName))
                .func_150254_d()

            val woodType = wood.materialName
            val woodTranslation = TranslationTextComponent("staff.rsmc.$woodType")
                .func_150254_d()

            // The wood's translated text fills the [type] slot of the format string, so a format
            // of "[type] Staff" with wood text "Oak" gives "Oak Staff" after trimming.
            val onlyFormat = formatTranslation.replace("[type]", woodTranslation).replace("  ", "")
            return StringTextComponent(onlyFormat.trim())
        }

        return translation
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        val wood = getWood(stack)

        // Stacks without a resolvable wood fall back to the base item's durability.
        return wood?.maxUses
            ?: super.getMaxDamage(stack)
    }

    override fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>) {

    }

    override fun canAccess(stack: ItemStack, caster: LivingEntity): Boolean {
        val wood = getWood(stack)

        return if (wood != null) {
            // Access needs the caster's effective magic level to reach the wood's level, so level
            // 20 against a wood level of 20 passes and 19 fails; a staff with no resolvable wood
            // is open to anyone.
            return caster.getRsmc().skills.getSkill(Skills.MAGIC).effectiveLevel >= wood.level
        } else true
    }

    override fun getAttackTime(stack: ItemStack): Long {
        // Only the stack's own tag is read here, so a staff that relies on the player's bound
        // spell reports a delay of 0.
        val spell = stack.func_77978_p()?.func_74779_i("boundSpell")?.let { MagicSpells.getSpell(it) }
        return spell?.globalDelay ?: 0
    }

    override fun getValue(stack: ItemStack): Int {
        return getWood(stack)?.shortbow?.getValue() ?: 0
    }

    companion object {

        /**
         * Builds a fresh stack of the given item, creating its tag if needed, and writes the kit's
         * material name under the wood key.
         */
        fun getItem(item: Item, wood: WoodItemKit<*>): ItemStack {
            val stack = ItemStack(item)
            stack.func_196082_o().func_74778_a(KEY_WOOD, wood.materialName)

            return stack
        }

        fun getWood(stack: ItemStack): WoodItemKit<*>? {
            val nbt = stack.func_77978_p()
            // Returns null when the stored name matches no kit in the library.
            val woodKey = nbt?.func_74779_i(KEY_WOOD) ?: ""

            return ItemLibrary.woodKits[woodKey]
        }
    }
}

private const val KEY_WOOD = "wood"
