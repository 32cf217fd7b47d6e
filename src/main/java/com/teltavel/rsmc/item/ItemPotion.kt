/*
 * Defines a multi-dose potion item whose behaviour comes from a named effect, a color and two
 * potency values stored in its tag under the keys declared next to makePotion. Both use paths read
 * the tag and resolve the effect with getEffectByName. They then post a UsePotionEvent that
 * listeners may cancel or change, let the effect act, set a cooldown and swap in the lower-dose
 * item through useDose. One "lastPotion" timestamp in the player's persistent data is shared by
 * both paths, so drinking also blocks right-click use until it passes, and the reverse. The same
 * tag drives the tooltip, the display name and the item's value.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.effects.getEffectByName
import com.teltavel.rsmc.util.InventoryUtils

import java.util.concurrent.TimeUnit

import net.minecraft.client.Minecraft
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.item.UseAction
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Util
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.registries.ForgeRegistries

/**
 * Potions that are made up of multiple potion mixins with NBT data
 *
 * @param oneLessDose Item to return when a dose is taken.
 */
class ItemPotion(properties: Properties, private val oneLessDose: Item, private val transferTag: Boolean = true) :
    Item(properties),
    ValueProvider {
    /**
     * Registers the potion as its own value provider, so ItemValues asks getValue below for the
     * worth of these stacks.
     */
    init {
        ItemValues.setValueProvider(this, this)
    }

    /**
     * Consume a dose and return the new ItemStack
     */
    private fun useDose(stack: ItemStack, player: PlayerEntity): ItemStack {
        // The next item down the dose chain starts fresh; with transferTag set it receives the tag
        // taken from the current stack through func_74737_b, so effect, color and potency carry
        // over.
        val nextPotion = ItemStack(oneLessDose)
        if (transferTag) {
            nextPotion.func_77982_d(stack.func_77978_p()?.func_74737_b())
        }

        // A single potion is replaced outright by the lower-dose one; for a larger stack the count
        // drops by one and the lower-dose potion goes to the player separately, so the caller
        // keeps the original stack.
        if (stack.func_190916_E() == 1) {
            return nextPotion
        }

        stack.func_190920_e(stack.func_190916_E() - 1)
        InventoryUtils.addPlayerItem(player, nextPotion, true)
        return stack
    }

    /**
     * Lists one four-dose potion per herblore ingredient, all with the same coconut liquid and
     * fellstalk herb, and only when the group passes func_194125_a.
     */
    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        if (!func_194125_a(group)) {
            return
        }
        val liquid = ItemStack(ItemLibrary.kit_coconut.liquid)
        val herb = ItemStack(ItemLibrary.kit_fellstalk.clean)

        // One full potion for each known ingredient
        val ingredients = HerbloreData.ingredientItems
        ingredients.forEach { item ->
            val potion = makePotion(liquid, herb, ItemStack(item), ItemLibrary.item_potion_4)
            // makePotion yields an empty stack when any of the three inputs is not a known mixin
            // or ingredient; those are left out.
            if (potion.func_190926_b()) {
                return@forEach
            }

            items.add(potion)
        }
    }

    /**
     * Drinking path: it needs a player, an expired cooldown, a tag and a known effect; any failed
     * check returns the stack unchanged, so no dose is spent.
     */
    override fun func_77654_b(stack: ItemStack, worldIn: World, entityLiving: LivingEntity): ItemStack {
        if (entityLiving !is PlayerEntity) {
            return stack
        }

        val data = entityLiving.persistentData
        // lastPotion holds the time in milliseconds at which the next use is allowed, not the time
        // of the last use.
        if (data.func_74763_f("lastPotion") > System.currentTimeMillis()) {
            return stack
        }

        val tag = stack.func_77978_p() ?: return stack
        val effect = getEffectByName(tag.func_74779_i(KEY_EFFECT)) ?: return stack
        val staticPotency = tag.func_74762_e(KEY_STATIC_POTENCY)
        val dynamicPotency = tag.func_74769_h(KEY_DYNAMIC_POTENCY)

        // Defaults to a four-second cooldown; listeners may replace the potion, effect, potencies
        // or cooldown, which is why the rest of the method reads them from the event.
        val event = UsePotionEvent(
            entityLiving, stack, staticPotency, dynamicPotency, effect,
            TimeUnit.SECONDS.toMillis(4)
        )

        // post returns true when a listener cancels the event.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return stack
        }

        // The cooldown is set and a dose taken only once the effect reports it was applied.
        if (!event.effect.onConsumed(worldIn, entityLiving, event.potion, event.staticPotency, event.dynamicPotency)) {
            return stack
        }

        data.func_74772_a("lastPotion", System.currentTimeMillis() + event.cooldown)
        return useDose(event.potion, entityLiving)
    }

    override fun func_77626_a(stack: ItemStack): Int {
        return 32
    }

    override fun func_77661_b(stack: ItemStack): UseAction {
        return UseAction.DRINK
    }

    /**
     * Starts use only for effects marked consumable; the same cooldown and tag checks run first,
     * so a blocked potion returns PASS before func_184598_c is called.
     */
    override fun func_77659_a(worldIn: World, playerIn: PlayerEntity, handIn: Hand): ActionResult<ItemStack> {
        val stack = playerIn.func_184586_b(handIn)
        val data = playerIn.persistentData

        if (data.func_74763_f("lastPotion") > System.currentTimeMillis()) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        val tag = stack.func_77978_p() ?: return ActionResult.newResult(ActionResultType.PASS, stack)
        val effect = getEffectByName(tag.func_74779_i(KEY_EFFECT)) ?: return ActionResult.newResult(ActionResultType.PASS, stack)

        if (!effect.consumable) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        playerIn.func_184598_c(handIn)

        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }

    /**
     * Use-on-block path: mirrors the drinking path but defaults to a one-second cooldown and calls
     * onUse with the values taken from the context; a context without a player passes.
     */
    override fun onItemUseFirst(stack: ItemStack, context: ItemUseContext): ActionResultType {
        val playerIn = context.func_195999_j() ?: return ActionResultType.PASS
        val data = playerIn.persistentData

        if (data.func_74763_f("lastPotion") > System.currentTimeMillis()) {
            return ActionResultType.PASS
        }

        val tag = stack.func_77978_p() ?: return ActionResultType.PASS
        val effect = getEffectByName(tag.func_74779_i(KEY_EFFECT)) ?: return ActionResultType.PASS
        val staticPotency = tag.func_74762_e(KEY_STATIC_POTENCY)
        val dynamicPotency = tag.func_74769_h(KEY_DYNAMIC_POTENCY)

        val event = UsePotionEvent(
            playerIn, stack, staticPotency, dynamicPotency, effect,
            TimeUnit.SECONDS.toMillis(1)
        )

        if (MinecraftForge.EVENT_BUS.post(event)) {
            return ActionResultType.PASS
        }

        if (!event.effect.onUse(
                context.func_195991_k(),
                context.func_195995_a(),
                playerIn,
                event.potion,
                event.staticPotency,
                event.dynamicPotency
            )
        ) {
            return ActionResultType.PASS
        }

        data.func_74772_a("lastPotion", System.currentTimeMillis() + event.cooldown)
        // The stack left after the dose is put into the hand the context reports, replacing the
        // held potion.
        val result = useDose(event.potion, playerIn)
        playerIn.func_184611_a(context.func_221531_n(), result)
        return ActionResultType.SUCCESS
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        // Client-only: adds the effect's description for the stored potencies in dark green; the
        // local player field may be null and is passed on as is.
        val tag = stack.func_77978_p() ?: return
        val effect = getEffectByName(tag.func_74779_i(KEY_EFFECT)) ?: return
        val staticPotency = tag.func_74762_e(KEY_STATIC_POTENCY)
        val dynamicPotency = tag.func_74769_h(KEY_DYNAMIC_POTENCY)
        val player = Minecraft.func_71410_x().field_71439_g
        val description = effect.getDescription(staticPotency, dynamicPotency, player)
        tooltip.add(
            StringTextComponent(
                TextFormatting.DARK_GREEN.toString() + description,
            ),
        )
    }

    /**
     * Builds the name from a translated template keyed on the registry name, filling [effect] and
     * [item]; a stack without a tag or with an unknown effect keeps the plain item name.
     */
    override fun func_200295_i(stack: ItemStack): ITextComponent {
        val item = super.func_200295_i(stack)

        val tag = stack.func_77978_p() ?: return item
        val effect = getEffectByName(tag.func_74779_i(KEY_EFFECT)) ?: return item

        return StringTextComponent(
            TranslationTextComponent(Util.func_200697_a("format", registryName))
                .func_150254_d()
                .replace("[effect]", effect.displayName.func_150254_d())
                .replace("[item]", item.func_150254_d())
                .replace("  ", "")
                .trim(),
        )
    }

    /**
     * Value comes from the three source items recorded by makePotion, keeps nine tenths of their
     * sum and scales by doses over three, with integer division at each step: a sum of 100 gives
     * 90, so four doses are worth 120 and one dose 30.
     */
    override fun getValue(stack: ItemStack): Int {
        val tag = stack.func_77978_p() ?: return 0
        val liquidValue = ForgeRegistries.ITEMS.getValue(ResourceLocation(tag.func_74779_i("liquid")))?.let { getValue(it) } ?: 0
        val herbValue = ForgeRegistries.ITEMS.getValue(ResourceLocation(tag.func_74779_i("herb")))?.let { getValue(it) } ?: 0
        val ingredientValue = ForgeRegistries.ITEMS.getValue(ResourceLocation(tag.func_74779_i("ingredient")))?.let { getValue(it) } ?: 0
        val amounts = (liquidValue + herbValue + ingredientValue)
        val total = 9 * amounts / 10

        // Items outside the four potion sizes count as zero doses, so their value is 0.
        val doses = when (stack.func_77973_b()) {
            ItemLibrary.item_potion_1 -> 1
            ItemLibrary.item_potion_2 -> 2
            ItemLibrary.item_potion_3 -> 3
            ItemLibrary.item_potion_4 -> 4
            else -> 0
        }

        return total * doses / 3
    }
}
