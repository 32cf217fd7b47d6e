/*
 * Defines the contract that charm types implement: a name that drives translated title,
 * description and tooltip text, the gem, item and icon each charm supplies, and a set of hooks for
 * clicks, item use and skill, block, living, stamina and combat events. Each hook receives the
 * Charm instance and the ItemStack it came from along with the event, so an implementation can
 * read or change the event using that charm's own data. Charm types are ordered by name alone. All
 * display text is rebuilt from translation keys on each access, so nothing is cached between
 * calls.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.event.skill.BlockConstructedEvent
import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.event.skill.ChargeOrbEvent
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.CrucibleEvent
import com.teltavel.rsmc.event.skill.FletchItemEvent
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.event.skill.HammerStrikeEvent
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.event.skill.PlantSeedEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.event.skill.ScatterAshesEvent
import com.teltavel.rsmc.event.skill.SearchNestEvent
import com.teltavel.rsmc.event.skill.SmeltEvent
import com.teltavel.rsmc.event.skill.StaminaEvent
import com.teltavel.rsmc.event.skill.StringBowEvent
import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.event.skill.UseTalismanEvent
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingHealEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed
import net.minecraftforge.event.world.BlockEvent.BreakEvent
import net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent
import net.minecraftforge.event.world.BlockEvent.HarvestDropsEvent

/**
 * Every hook has a default body, so an implementation overrides only the hooks it needs and the
 * rest do nothing.
 */
interface CharmBase : Comparable<CharmBase> {

    /**
     * The name is the root of both translation keys, so a charm named x reads charm.x for its
     * title and charm.x.desc for its description.
     */
    val name: String
    /**
     * A new component is built on each read, so the title always follows the translation currently
     * loaded.
     */
    val displayName : ITextComponent
        get() = TranslationTextComponent("charm.$name")
    // Description lines are separated by underscores in the translated text
    val description : List<ITextComponent>
        get() = TranslationTextComponent("charm.$name.desc").formattedText.split("_").map { StringTextComponent(it) }
    /**
     * The title comes first, then one string per description line; if the description text is a_b,
     * the tooltip is three strings: the title, then a, then b.
     */
    val tooltip : List<String>
        get() {
            val ret = ArrayList<String>()
            ret.add(displayName.formattedText)
            ret.addAll(description.map { it.formattedText })
            return ret
        }

    /**
     * Each implementation must supply these three values, since they have no defaults; the
     * interface's own code never reads them.
     */
    val preferredGem : GemItemKit
    val preferredItem : Item
    val itemIcon : ItemStack

    /**
     * Two charms with equal names compare as 0, so a sorted set using this ordering keeps only one
     * of them.
     */
    override fun compareTo(other: CharmBase) = name.compareTo(other.name)

    /**
     * Both click hooks return false unless overridden, so a charm without its own click handling
     * always reports false to the caller.
     */
    fun onRightClick(charm: Charm, source: ItemStack, world: World, player: PlayerEntity) : Boolean { return false }
    fun onItemUse(charm: Charm, source: ItemStack, player: PlayerEntity, world: World, pos: BlockPos, side: Int) : Boolean { return false}
    /**
     * This hook takes the base PlayerEvent type, unlike the typed hooks below, so an override must
     * check the event's concrete class itself.
     */
    fun onEvent(charm: Charm, source: ItemStack, event: PlayerEvent){}
    fun onHerbCleaned(charm: Charm, source: ItemStack, event: CleanHerbEvent) {}
    fun onFireMake(charm: Charm, source: ItemStack, event: MakeFireEvent) {}
    fun onRuneCraft(charm: Charm, source: ItemStack, event: RuneCraftEvent) {}
    fun onPotionUsed(charm: Charm, source: ItemStack, event: UsePotionEvent) {}
    fun onTalismanUsed(charm: Charm, source: ItemStack, event: UseTalismanEvent){}
    fun onHammerStrike(charm: Charm, source: ItemStack, event: HammerStrikeEvent) {}
    fun onBlockConstruct(charm: Charm, source: ItemStack, event: BlockConstructedEvent) {}
    /**
     * Forge's BreakSpeed event lets a charm set a new speed, which changes how fast the player
     * mines the block.
     */
    fun onEfficiency(charm: Charm, source: ItemStack, event: BreakSpeed) {}
    fun onBlockBreak(charm: Charm, source: ItemStack, event: BreakEvent) {}
    fun onBlockPlace(charm: Charm, source: ItemStack, event: EntityPlaceEvent){}
    /**
     * Forge exposes the harvest drop list on this event, so a charm can add or remove drops here.
     */
    fun onHarvest(charm: Charm, source: ItemStack, event: HarvestDropsEvent) {}
    fun onHeal(charm: Charm, source: ItemStack, event: LivingHealEvent) {}
    fun onDeath(charm: Charm, source: ItemStack, event: LivingDeathEvent) {}
    fun onDrops(charm: Charm, source: ItemStack, event: LivingDropsEvent) {}
    fun onOrbCharged(charm: Charm, source: ItemStack, event: ChargeOrbEvent) {}
    fun onBonesCovered(charm: Charm, source: ItemStack, event: BuryBonesEvent) {}
    fun onFishCaught(charm: Charm, source: ItemStack, event: CatchFishEvent) {}
    fun onItemCooked(charm: Charm, source: ItemStack, event: CookItemEvent) {}
    fun onItemCrafted(charm: Charm, source: ItemStack, event: CraftItemEvent) {}
    fun onItemFletched(charm: Charm, source: ItemStack, event: FletchItemEvent) {}
    fun onFruitJuiced(charm: Charm, source: ItemStack, event: JuiceFruitEvent) {}
    fun onAshesScattered(charm: Charm, source: ItemStack, event: ScatterAshesEvent) {}
    fun onNestSearched(charm: Charm, source: ItemStack, event: SearchNestEvent) {}
    /**
     * Smelting has one hook per event subtype, so a charm can react to the Item event without also
     * handling the Ticks event.
     */
    fun onItemSmelted(charm: Charm, source: ItemStack, event: SmeltEvent.Item) {}
    fun smeltingTicks(charm: Charm, source: ItemStack, event: SmeltEvent.Ticks) {}
    /**
     * Smithing follows the same split, with separate hooks for the Item and Hits subtypes.
     */
    fun onItemSmithed(charm: Charm, source: ItemStack, event: com.teltavel.rsmc.event.skill.SmithEvent.Item) {}
    fun smithingHits(charm: Charm, source: ItemStack, event: com.teltavel.rsmc.event.skill.SmithEvent.Hits) {}
    fun onBowStrung(charm: Charm, source: ItemStack, event: StringBowEvent) {}
    fun onSeedPlanted(charm: Charm, source: ItemStack, event: PlantSeedEvent) {}
    fun onPlantGrown(charm: Charm, source: ItemStack, event: GrowPlantEvent) {}
    /**
     * Crucible brewing follows the same split, with separate hooks for the Brew and Ticks
     * subtypes.
     */
    fun onPotionBrewed(charm: Charm, source: ItemStack, event: CrucibleEvent.Brew) {}
    fun potionTicks(charm: Charm, source: ItemStack, event: com.teltavel.rsmc.event.skill.CrucibleEvent.Ticks) {}
    /**
     * Hit chance and combat damage reach the attacker's charms and the defender's charms through
     * separate hooks, so each charm acts only for the side it is worn on.
     */
    fun onHitChanceAttacker(charm: Charm, source: ItemStack, event: HitChanceEvent) {}
    fun onHitChanceDefender(charm: Charm, source: ItemStack, event: HitChanceEvent) {}
    fun onCombatDamageAttacker(charm: Charm, source: ItemStack, event: CombatDamageEvent) {}
    fun onCombatDamageDefender(charm: Charm, source: ItemStack, event: CombatDamageEvent) {}
    /**
     * Drain and regen share the StaminaEvent type, so the hook that is called, not the event
     * itself, tells the charm which direction applies.
     */
    fun onStaminaDrain(charm: Charm, source: ItemStack, event: StaminaEvent) {}
    fun onStaminaRegen(charm: Charm, source: ItemStack, event: StaminaEvent) {}
}
