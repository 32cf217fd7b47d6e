/*
 * Keeps a registry of charms keyed by name, and reads and writes a jewelry stack's charm as that
 * name in the stack's tag. Each charm property is created and registered while the Charms object
 * initializes, in declaration order, so a repeated name throws during that initialization.
 * setCharm stores only the name. getCharm rebuilds a Charm by pairing the stack's gem from
 * ItemJewelry.getGem with the CharmBase looked up by that stored name.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

/**
 * Tag key shared by setCharm and getCharm; changing it leaves names already stored under the old
 * key unreadable by getCharm.
 */
private const val KEY_CHARM = "charm" // tag

object Charms {

    /**
     * Filled only by register during object initialization, with each key equal to its charm's
     * name, so lookups succeed only on an exact name match.
     */
    private val charmsByName = HashMap<String, CharmBase>()

    val charm_homeport = register(CharmHomeport("homeport", ItemLibrary.kit_opal, ItemLibrary.item_ring, ItemStack(Items.field_196098_bI)))
    val charm_searing = register(CharmSearing("searing", ItemLibrary.kit_topaz, ItemLibrary.item_ring, ItemStack((ItemLibrary.kit_shrimp.cooked))))
    val charm_recoil = register(CharmRecoil("recoil", ItemLibrary.kit_sapphire, ItemLibrary.item_ring, ItemStack(ItemLibrary.kit_steel.sword)))
    val charm_momentum = register(CharmMomentum("momentum", ItemLibrary.kit_emerald, ItemLibrary.item_ring, ItemStack(ItemLibrary.kit_steel.spade)))
    val charm_forging = register(CharmForging("forging", ItemLibrary.kit_ruby, ItemLibrary.item_ring, ItemStack(ItemLibrary.block_smelter)))
    val charm_life = register(CharmLife("life", ItemLibrary.kit_diamond, ItemLibrary.item_ring, ItemStack(Items.field_151153_ao)))
    val charm_wealth = register(CharmWealth("wealth", ItemLibrary.kit_dragonstone, ItemLibrary.item_ring, ItemStack(ItemLibrary.item_gold_coin)))

    val charm_devotion = register(CharmDevotion("devotion", ItemLibrary.kit_opal, ItemLibrary.item_necklace, ItemStack(ItemLibrary.item_arrowshaft)))
    val charm_agile = register(CharmAgile("agile", ItemLibrary.kit_topaz, ItemLibrary.item_necklace, ItemStack(ItemLibrary.kit_steel.boots)))
    val charm_binding = register(CharmBinding("binding", ItemLibrary.kit_emerald, ItemLibrary.item_necklace, ItemStack(ItemLibrary.item_rune_essence)))
    val charm_phoenix = register(CharmPhoenix("phoenix", ItemLibrary.kit_diamond, ItemLibrary.item_necklace, ItemStack(Items.field_151008_G)))

    val charm_infernus = register(CharmInfernus("infernus", ItemLibrary.kit_sapphire, ItemLibrary.item_bracelet, ItemStack(ItemLibrary.kit_ore_iron.item)))
    val charm_cleaner = register(CharmCleaner("cleaner", ItemLibrary.kit_emerald, ItemLibrary.item_bracelet, ItemStack(ItemLibrary.kit_guam.harvest)))
    val charm_scorcher = register(CharmScorch("scorch", ItemLibrary.kit_ruby, ItemLibrary.item_bracelet, ItemStack(Items.field_151033_d)))
    val charm_forgemaster = register(CharmForgemaster("forgemaster", ItemLibrary.kit_diamond, ItemLibrary.item_bracelet, ItemStack(ItemLibrary.kit_steel.hammer)))

    val charm_apothecary = register(CharmApothecary("apothecary", ItemLibrary.kit_sapphire, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_whiteberry.harvest)))

    /**
     * CharmDefense, CharmHitAccuracy and CharmPower are each registered three times, once per
     * combat type, so every instance needs a distinct name to pass register's duplicate check.
     */
    val charm_defender = register(CharmDefense("defender", ItemLibrary.kit_emerald, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_steel.chestplate), CombatTypes.melee))
    val charm_evader = register(CharmDefense("evader", ItemLibrary.kit_emerald, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_woodland.chest), CombatTypes.ranged))
    val charm_warder = register(CharmDefense("warder", ItemLibrary.kit_emerald, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_jade.chest), CombatTypes.magic))

    val charm_tactician = register(CharmHitAccuracy("tactician", ItemLibrary.kit_ruby, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_steel.sword), CombatTypes.melee))
    val charm_sureshot = register(CharmHitAccuracy("sureshot", ItemLibrary.kit_ruby, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_steel.arrow), CombatTypes.ranged))
    val charm_oracle = register(CharmHitAccuracy("oracle", ItemLibrary.kit_ruby, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_infinity.rune), CombatTypes.magic))

    val charm_vigor = register(CharmPower("vigor", ItemLibrary.kit_diamond, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_steel.scimitar), CombatTypes.melee))
    val charm_overdraw = register(CharmPower("overdraw", ItemLibrary.kit_diamond, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_rune.arrow), CombatTypes.ranged))
    val charm_wrath = register(CharmPower("wrath", ItemLibrary.kit_diamond, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_blood.rune), CombatTypes.magic))

    val charm_glory = register(CharmGlory("glory", ItemLibrary.kit_dragonstone, ItemLibrary.item_amulet, ItemStack(ItemLibrary.kit_diamond.uncut_gem)))

    fun getCharms() : List<CharmBase> {
        // HashMap order is unspecified, so sorting by name gives callers an alphabetical list,
        // e.g. agile before apothecary; sortedBy builds a new list on each call.
        return charmsByName.values.sortedBy { it.name }
    }

    fun getCharmByName(name : String) : CharmBase? {
        return charmsByName[name]
    }

    /**
     * Returns the instance it was given, so each property declaration can register and hold its
     * charm in one expression.
     */
    private fun register(charm : CharmBase) : CharmBase {
        if (charmsByName.containsKey(charm.name))
            throw IllegalArgumentException("${charm.name} is already a registered charm")
        charmsByName[charm.name] = charm
        return charm
    }

    fun setCharm(item : ItemStack, charm : Charm) {
        // Stacks whose item is not ItemJewelry are left unchanged. Only charm.charmBase.name is
        // written, because getCharm takes the gem from the stack rather than from the tag.
        val jewelry = item.func_77973_b() as? ItemJewelry ?: return
        item.func_196082_o().func_74778_a(KEY_CHARM, charm.charmBase.name)
    }

    /**
     * Returns null if any piece is missing: an item that is not jewelry, a stack with no tag, no
     * gem, or a stored name that matches no registered charm.
     */
    fun getCharm(item : ItemStack) : Charm? {
        val jewelry = item.func_77973_b() as? ItemJewelry ?: return null
        val tag = item.func_77978_p() ?: return null
        val gem = ItemJewelry.getGem(item) ?: return null
        val charmBase = getCharmByName(tag.func_74779_i(KEY_CHARM)) ?: return null

        return Charm(gem, charmBase)
    }

}
