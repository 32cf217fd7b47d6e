/*
 * Defines a staff item that stores its wood and rune kits as material names in the stack's tag,
 * and that acts as both a spell caster and a value provider. The companion's getItem writes those
 * names, and getWood, getRune and getKits look them up again in ItemLibrary; most overrides read
 * the stack through them. The wood kit sets durability, the Magic level needed to use the staff,
 * and part of the level and value. The rune kit removes its rune from spell costs. Casting and
 * attack delay come from a spell name bound in the tag.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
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
import kotlin.math.sqrt

/**
 * Tag keys for the wood and rune material names: getItem writes them, and getWood, getRune and
 * getKits read them back.
 */
private const val KEY_WOOD = "wood"

private const val KEY_RUNE = "rune"

class ItemElementalStaff(properties: Item.Properties) : Item(properties), SpellCaster,
    ValueProvider {

    init {
        // Registers this instance with ItemValues as the value provider for itself, once per
        // construction.
        ItemValues.setValueProvider(this, this)
    }

    override fun func_77659_a(
        world: World,
        player: PlayerEntity,
        hand: Hand
    ): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)

        val nbt = stack.func_77978_p()
        // The player's own bound spell is used when the stack has none.
        val boundSpellName = nbt?.func_74779_i("boundSpell")?.ifEmpty { null } ?: player.rsmc.boundSpell

        // SUCCESS only when castSpell returns true, otherwise PASS; the same stack is returned in
        // both cases.
        val cast = MagicUtils.castSpell(player, boundSpellName, hand)

        return if (cast) ActionResult(ActionResultType.SUCCESS, stack)
        else ActionResult.newResult(ActionResultType.PASS, stack)
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Adds nothing unless func_194125_a accepts the group.
        if (!func_194125_a(group)) return

        // One stack per wood and rune pairing, grouped by wood: 3 wood kits and 4 rune kits give
        // 12 stacks.
        for (wood in ItemLibrary.woodKits) {
            for (rune in ItemLibrary.runeKits) {
                items.add(getItem(this, wood, rune))
            }
        }
    }

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        val component = super.func_200295_i(stack)
        // A stack with no tag keeps the superclass name; otherwise the [type] and [rune]
        // placeholders in the format translation are replaced by the translated wood and rune
        // names.
        return getKits(stack)?.let { (wood, rune) ->
            val format = TranslationTextComponent(Util.func_200697_a("format", registryName)).func_150254_d()
            val typeName = TranslationTextComponent("staff.rsmc.${wood?.materialName}").func_150254_d()
            val runeName =
                TranslationTextComponent("material.rsmc.rune.${rune?.materialName}").func_150254_d()
            // Each two-space run is deleted outright rather than collapsed, so "a  b" becomes
            // "ab"; trim then strips the ends.
            StringTextComponent(
                format
                    .replace("[type]", typeName)
                    .replace("[rune]", runeName)
                    .replace("  ", "")
                    .trim()
            )
        } ?: component
    }

    override fun func_77624_a(
        stack: ItemStack,
        worldIn: World?,
        tooltip: MutableList<ITextComponent>,
        flagIn: ITooltipFlag
    ) {
        // The rune line comes first, added whenever the rune name resolves, whether or not a spell
        // is bound.
        getRune(stack)?.let { tooltip.add(StringTextComponent("Spells don't require ${it.rune.func_200296_o().func_150254_d()}s")) }
        val nbt = stack.func_77978_p()
        if (nbt != null) {
            val spellName = nbt.func_74779_i("boundSpell")
            if (spellName != null) {
                if (spellName.isNotEmpty()) {
                    tooltip.add(StringTextComponent("Bound Spell: $spellName"))
                    // A bound name that MagicSpells does not know is still shown, followed by a
                    // warning line.
                    if (MagicSpells.getSpell(spellName) == null)
                        tooltip.add(StringTextComponent("SPELL DOES NOT EXIST"))
                    // Returning here means the No Bound Spell line is only added when the tag is
                    // missing or its spell name is empty.
                    return
                }
            }
        }

        tooltip.add(StringTextComponent("No Bound Spell"))
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        // Durability is the wood kit's maxUses; a stack whose wood name does not resolve uses the
        // superclass value.
        getWood(stack)?.let {
            return it.maxUses
        }
        return super.getMaxDamage(stack)
    }

    override fun reduceRunes(
        stack: ItemStack,
        caster: LivingEntity,
        runes: MutableList<ItemStack>
    ) {
        // Drops every required-rune entry whose item is this staff's rune, whatever its count, so
        // that rune is never charged; with no resolvable rune kit the list is left as it is.
        getRune(stack)?.let { kit ->
            runes.removeIf { it.item == kit.rune }
        }
    }

    override fun canAccess(stack: ItemStack, caster: LivingEntity): Boolean {
        getWood(stack)?.let {
            // The caster's effective Magic level must reach the wood's level: level 40 wood admits
            // effective level 40 and above.
            return caster.rsmc.skills.getSkill(Skills.MAGIC).effectiveLevel >= it.level
        }
        // A stack without a resolvable wood kit never restricts access.
        return true
    }

    override fun getAttackTime(stack: ItemStack): Long {
        val nbt = stack.func_77978_p() ?: return 0L
        val bound = nbt.func_74779_i("boundSpell") ?: return 0L
        val spell = MagicSpells.getSpell(bound)
        // Zero when there is no tag, when the tag yields no name, or when MagicSpells has no spell
        // by that name; otherwise the spell's globalDelay.
        return spell?.globalDelay ?: 0L
    }

    // Worth 90% of the combined longbow and orb values
    override fun getValue(stack: ItemStack): Int {
        // Multiplies before dividing in integers: a longbow of 105 plus an orb of 50 gives 155 * 9
        // / 10 = 139, with the fraction dropped. A missing kit adds 0, and a stack with no tag is
        // worth 0.
        return getKits(stack)?.let { (wood, rune) ->
            ((wood?.longbow?.getValue() ?: 0) + (rune?.orb?.getValue() ?: 0)) * 9 / 10
        } ?: 0
    }

    companion object {

        /**
         * Builds a new stack of item tagged with both material names; the lookups below find kits
         * only if these names are keys in ItemLibrary's kit maps.
         */
        fun getItem(
            item: Item,
            wood: WoodItemKit<*>,
            rune: RuneItemKit
        ): ItemStack {
            val stack = ItemStack(item)
            stack.func_196082_o().func_74778_a(KEY_WOOD, wood.materialName)
            stack.func_196082_o().func_74778_a(KEY_RUNE, rune.materialName)
            return stack
        }

        /**
         * Reads a tag string for getWood and getRune, giving an empty string when the stack has no
         * tag.
         */
        private fun getValue(stack: ItemStack, key: String): String {
            val nbt = stack.func_77978_p()
            return nbt?.func_74779_i(key) ?: ""
        }

        fun getWood(stack: ItemStack): WoodItemKit<*>? {
            return ItemLibrary.woodKits[getValue(stack, KEY_WOOD)]
        }

        fun getRune(stack: ItemStack): RuneItemKit? {
            return ItemLibrary.runeKits[getValue(stack, KEY_RUNE)]
        }

        /**
         * Null only when the stack has no tag; otherwise a pair in which either kit is null if its
         * stored name does not resolve.
         */
        fun getKits(stack: ItemStack): Pair<WoodItemKit<*>?, RuneItemKit?>? {
            return stack.func_77978_p()?.let { tag ->
                ItemLibrary.woodKits[tag.func_74779_i(KEY_WOOD)] to (ItemLibrary.runeKits[tag.func_74779_i(
                    KEY_RUNE
                )])
            }
        }

        // Combined level: length of the (wood level, rune level) vector
        fun getLevel(stack: ItemStack): Int {
            // Wood level 3 and rune level 4 give sqrt(9 + 16) = 5; levels 10 and 10 give
            // sqrt(200), about 14.14, truncated to 14. A missing kit counts as level 0.
            return getKits(stack)?.let { (wood, rune) ->
                sqrt((wood?.level ?: 0).let { it * it } + (rune?.level ?: 0).let { it * it }
                    .toDouble()).toInt()
            } ?: 0
        }
    }
}
