/*
 * Builds jewelry stacks that pair a metal kit with a gem kit, storing both material names in the
 * stack's tag under the metal and gem keys. The companion's getItem writes those tags, and
 * getKits, getMetal and getGem read them back through ItemLibrary, so the name, durability and
 * value all come from that pair. A charm read through Charms drives the tooltip, the right-click
 * action, the one-item stack limit and the boolean effect check. Construction registers the item
 * with ItemValues as its own value provider.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.magic.charms.Charms
import com.teltavel.rsmc.util.NumberUtils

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

private const val KEY_METAL = "metal"

private const val KEY_GEM = "gem"

class ItemJewelry(properties: Properties) : Item(properties), ValueProvider {

    init {
        // Registration happens per instance, so each constructed jewelry item answers value
        // lookups through its own getValue below.
        ItemValues.setValueProvider(this, this)
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Items are added only when the group check passes, and then one stack is added per metal
        // and gem combination, so two metals and three gems give six stacks.
        if (!func_194125_a(group)) {
            return
        }
        for (metal in ItemLibrary.metalKits) {
            for (gem in ItemLibrary.gemKits) {
                items.add(getItem(this, metal, gem))
            }
        }
    }

    override fun func_77636_d(stack: ItemStack): Boolean {
        return Charms.getCharm(stack) != null
    }

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        val itemName = super.func_200295_i(stack)
        // Stacks with no tag keep the plain item name.
        val kits = getKits(stack) ?: return itemName

        val (metal, gem) = kits

        // The format string carries [metal], [gem] and [item] placeholders, which are replaced in
        // turn by the translated material names and the base name; double spaces are then removed
        // and the ends trimmed.
        var translation = TranslationTextComponent(Util.func_200697_a("format", registryName)).func_150254_d()
        translation = translation
            .replace("[metal]", TranslationTextComponent("material.rsmc.metal.${metal?.materialName}").func_150254_d())
        translation = translation
            .replace("[gem]", TranslationTextComponent("material.rsmc.gem.${gem?.materialName}").func_150254_d())
        translation = translation.replace("[item]", itemName.func_150254_d()).replace("  ", "")
        return StringTextComponent(translation.trim())

    }

    override fun getMaxDamage(stack: ItemStack): Int {
        val metal = getMetal(stack)
        // Durability comes from the metal kit's maxUses and falls back to the default when the
        // metal tag is absent or unknown.
        return metal?.maxUses ?: super.getMaxDamage(stack)
    }

    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        val charm = Charms.getCharm(stack)
        if (charm != null) {
            val charmName = charm.charmBase.displayName.func_150254_d()
            tooltip.add(StringTextComponent("Charm: $charmName"))

            // Power is scaled by 100 to a percentage and rounded to hundredths for display.
            val power = NumberUtils.roundToNearest(charm.getPower(stack) * 100, 0.01)
            tooltip.add(StringTextComponent("Power: $power%"))
            return
        }
    }

    override fun getItemStackLimit(stack: ItemStack): Int {
        // Charmed stacks are limited to one per stack, while others keep the default limit.
        return if (Charms.getCharm(stack) != null) 1 else super.getItemStackLimit(stack)
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack: ItemStack = player.func_184586_b(hand)
        val charm = Charms.getCharm(stack)
        if (charm != null) {
            // The charm's own right-click handler decides between SUCCESS and PASS, and the held
            // stack is returned either way.
            return ActionResult.newResult(
                if (charm.charmBase.onRightClick(charm, stack, world, player)
                ) ActionResultType.SUCCESS else ActionResultType.PASS, stack
            )

        }
        return ActionResult.newResult(ActionResultType.PASS, stack)
    }

    override fun getValue(stack: ItemStack): Int {
        val kits = getKits(stack)
        if (kits != null) {
            val (metal, gem) = kits
            val metalBar = metal?.bar
            // A missing bar or gem counts as zero. With values 100 and 50 the result is 150 * 9 /
            // 10 = 135, and integer division drops remainders, so 7 gives 6.
            val metalValue = if (metalBar != null) metalBar.getValue() else 0
            val gemGem = gem?.gem
            val gemValue = if (gemGem != null) gemGem.getValue() else 0

            // worth 90% of the combined material value
            return (metalValue + gemValue) * 9 / 10
        }
        return 0
    }

    companion object {
        fun useCharges(source: ItemStack, charges: Int, entity: LivingEntity) {
            // Damages the source stack by the given charge count on behalf of the entity, with an
            // empty break callback.
            source.func_222118_a(charges, entity) { }
        }

        fun getItem(item: Item, metal: MetalItemKit, gem: GemItemKit, count: Int = 1): ItemStack {
            val stack = ItemStack(item, count)
            stack.func_196082_o().func_74778_a(KEY_METAL, metal.materialName)
            stack.func_196082_o().func_74778_a(KEY_GEM, gem.materialName)
            return stack
        }

        private fun getValue(stack: ItemStack, key: String): String {
            return stack.func_77978_p()?.func_74779_i(key) ?: ""
        }

        fun getMetal(stack: ItemStack): MetalItemKit? {
            return ItemLibrary.metalKits.get(getValue(stack, KEY_METAL))
        }

        fun getGem(stack: ItemStack): GemItemKit? {
            return ItemLibrary.gemKits.get(getValue(stack, KEY_GEM))
        }

        fun getKits(stack: ItemStack): Pair<MetalItemKit?, GemItemKit?>? {
            // Returns null only when the stack has no tag. Otherwise, each side of the pair is
            // null when its name is not found in the library.
            val nbt = stack.func_77978_p() ?: return null
            return ItemLibrary.metalKits[nbt.func_74779_i(KEY_METAL)] to ItemLibrary.gemKits[nbt.func_74779_i(KEY_GEM)]
        }
    }
}
