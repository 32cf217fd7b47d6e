/*
 * Builds every item and block of one gem tier from a single tierValue: a storage block, raw gem
 * materials, a four-piece armor set, gloves, a bulwark and a mantle, all tinted with the tier
 * color. Levels, experience, durability and stat bonuses are all derived from tierValue as the
 * object is constructed. mapValues ties the storage block's value to the gem's value. postInit
 * then attaches construction data, equip guides, Warding requirements and item stats to the items
 * created by the property initializers.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockGemStorage
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.addEquipmentDetails
import com.teltavel.rsmc.skill.combat.addItemStats
import com.teltavel.rsmc.skill.combat.addWeaponDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.itemstat.StaticItemStats
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.construction.ConstructionData
import com.teltavel.rsmc.skill.construction.addConstruction
import com.teltavel.rsmc.skill.guide.ItemGuide

import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent

import kotlin.math.floor

class GemItemKit(name: String, val tierValue: Double, val color: Int, val rune: Item) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * For tierValue 2.0, level is 3 * 2 - 2 = 4 and experience is 3 * 2 + 10 = 16.0; both feed the
     * construction requirement in postInit.
     */
    val level = ((tierValue + 1) * tierValue).toInt() - 2
    val experience = (tierValue + 1) * tierValue + 10

    /**
     * Damage limit for the four ItemArmor pieces; tierValue 2.0 gives 4 * 2 * 50 = 400, and toInt
     * drops any fraction.
     */
    private val maxUses = ((tierValue + 2) * tierValue * 50).toInt()

    /**
     * Warding level shared by every equip requirement and guide in this kit; tierValue 2.0 gives
     * 10, tierValue 1.0 gives 0, and tierValue 2.55 gives 15.5, truncated to 15.
     */
    private val usageLevel = ((tierValue - 1) * 10).toInt()

    /**
     * Storage block and the three gem materials use the plain tier color, while the armor pieces
     * below use colorHandler.
     */
    val storage_block = BlockGemStorage(ItemFactories.storageBlockProperties).pre("block_$name", ItemGroups.crafting).tint(color)
    val uncut_gem = Item(Item.Properties().func_200916_a(ItemGroups.crafting)).pre("item_uncut_$name").tint(color)
    val gem = Item(Item.Properties().func_200916_a(ItemGroups.crafting)).pre("item_gem_$name").tint(color)
    val gemscale = Item(Item.Properties().func_200916_a(ItemGroups.crafting)).pre("item_gemscale_$name").tint(color)

    private val colorHandler = ArmorColorHandler(color)

    /**
     * Legs use the second texture pair; boots, chest and hood share the first.
     */
    val boots = ItemArmor(Item.Properties().func_200916_a(ItemGroups.magic).func_200918_c(maxUses), EquipmentSlotType.FEET, gem, "gemscale_1", "gemscale_trim_1").pre("item_boots_$name").tint(colorHandler)
    val legs = ItemArmor(Item.Properties().func_200916_a(ItemGroups.magic).func_200918_c(maxUses), EquipmentSlotType.LEGS, gem, "gemscale_2", "gemscale_trim_2").pre("item_robe_$name").tint(colorHandler)
    val chest = ItemArmor(Item.Properties().func_200916_a(ItemGroups.magic).func_200918_c(maxUses), EquipmentSlotType.CHEST, gem, "gemscale_1", "gemscale_trim_1").pre("item_raiment_$name").tint(colorHandler)
    val hood = ItemArmor(Item.Properties().func_200916_a(ItemGroups.magic).func_200918_c(maxUses), EquipmentSlotType.HEAD, gem, "gemscale_1", "gemscale_trim_1").pre("item_hood_$name").tint(colorHandler)
    /**
     * Gloves and bulwark are plain Items capped at a stack of one and tinted with two color values
     * instead of the armor color handler.
     */
    val gloves = Item(Item.Properties().func_200916_a(ItemGroups.magic).func_200917_a(1)).pre("item_gloves_$name").tint(color, color)
    val bulwark = Item(Item.Properties().func_200916_a(ItemGroups.magic).func_200917_a(1)).pre("item_bulwark_$name").tint(color, color)
    val mantle = ItemCape(Item.Properties().func_200916_a(ItemGroups.magic).func_200917_a(1), gem, ResourceLocation("rsmc", "textures/models/armor/gemscale_mantle.png"), ResourceLocation("rsmc", "textures/models/armor/gemscale_mantle_trim.png")).pre("item_mantle_$name").tint(colorHandler)

    /**
     * Adds an equip requirement of usageLevel in the given skill plus weapon details, which only
     * the bulwark receives among the items here.
     */
    private fun addDetails(target: Item, skill: SkillBase, isTwo: Boolean, attackTime: Long) {
        target.addEquipmentDetails(StaticEquipmentDetails(SkillRequirements().require(skill, usageLevel), CombatTypes.magic))
        target.addWeaponDetails(StaticWeaponDetails(isTwo, attackTime))
    }

    override fun mapValues() {
        // A storage block is worth nine gems, so a gem value of 5 gives 45; it reads the gem's
        // current value, so that value must already be set.
        storage_block.setValue(gem.getValue() * 9)
    }

    override fun postInit() {
        // Construction needs level and ten times experience, e.g. level 4 and 160.0 at tierValue
        // 2.0; tierValue.toInt() drops any fraction.
        storage_block.addConstruction(ConstructionData(SkillRequirements().require(Skills.CONSTRUCTION, level, experience * 10), tierValue.toInt(), "Gems"))

        registerGuides()

        // The bulwark is one-handed (isTwo false) with attack time 3600 and gets its own Warding
        // requirement rather than the shared details below.
        addDetails(bulwark, Skills.WARDING, false, 3600)

        // One details instance is shared by six items, so each needs the same Warding level to
        // equip.
        val details = StaticEquipmentDetails(SkillRequirements().require(Skills.WARDING, usageLevel), CombatTypes.magic)
        boots.addEquipmentDetails(details)
        legs.addEquipmentDetails(details)
        chest.addEquipmentDetails(details)
        hood.addEquipmentDetails(details)
        gloves.addEquipmentDetails(details)
        mantle.addEquipmentDetails(details)

        // usageLevel / 10.0 gives back tierValue - 1 rounded down to tenths. For example,
        // tierValue 2.0 gives usageLevel 10 and statScale 1.0, so boots get evasion
        // floor(3.0) + 2 = 5.
        val statScale = usageLevel / 10.0
        boots.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -3)
            set(Skills.ATTACK, -1)
            set(Skills.EVASION, floor(statScale * 3).toInt() + 2)
            set(Skills.WILL, floor(statScale * 0.75).toInt())
        })
        legs.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -21)
            set(Skills.ATTACK, -7)
            set(Skills.EVASION, floor(statScale * 7).toInt() + 7)
            set(Skills.DEFENCE, -4)
            set(Skills.WARDING, floor(statScale * 15).toInt() + 15)
        })
        // At statScale 1.0 the chest gets evasion 15 + 15 = 30 and warding 25 + 25 = 50, while its
        // ranged, attack and defence penalties stay the same at every tier.
        chest.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -30)
            set(Skills.ATTACK, -10)
            set(Skills.EVASION, floor(statScale * 15).toInt() + 15)
            set(Skills.DEFENCE, -6)
            set(Skills.WARDING, floor(statScale * 25).toInt() + 25)
        })
        hood.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -3)
            set(Skills.ATTACK, -1)
            set(Skills.EVASION, floor(statScale * 5).toInt() + 4)
            set(Skills.DEFENCE, -1)
            set(Skills.WARDING, floor(statScale * 5).toInt() + 4)
        })
        // Gloves are the only piece that adds Magic and Sight; Sight is floor(statScale * 1.5), so
        // it is 1 at statScale 1.0 and 0 below about 0.67.
        gloves.addItemStats(StaticItemStats().apply {
            set(Skills.MAGIC, floor(statScale).toInt() + 2)
            set(Skills.RANGED, -1)
            set(Skills.ATTACK, -1)
            set(Skills.EVASION, floor(statScale).toInt() + 2)
            set(Skills.DEFENCE, -1)
            set(Skills.WARDING, floor(statScale).toInt() + 2)
            set(Skills.SIGHT, floor(statScale * 1.5).toInt())
        })
        bulwark.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -8)
            set(Skills.ATTACK, -2)
            set(Skills.EVASION, floor(statScale * 9).toInt() + 6)
            set(Skills.DEFENCE, -1)
            set(Skills.WARDING, floor(statScale * 9).toInt() + 4)
        })
        // The mantle has no ranged or attack penalty; at statScale 1.0 it gives evasion 8 and
        // warding 6.
        mantle.addItemStats(StaticItemStats().apply {
            set(Skills.EVASION, floor(statScale * 4.0).toInt() + 4)
            set(Skills.DEFENCE, -3)
            set(Skills.WARDING, floor(statScale * 4).toInt() + 2)
        })
    }

    /**
     * Registers one guide for each of the seven wearable items, all unlocking at the same
     * usageLevel.
     */
    private fun registerGuides() {
        addArmorGuide(boots)
        addArmorGuide(legs)
        addArmorGuide(chest)
        addArmorGuide(hood)
        addArmorGuide(gloves)
        addArmorGuide(bulwark)
        addArmorGuide(mantle)
    }

    private fun addArmorGuide(item: Item) {
        val stack = item.getStack()
        // Both texts begin with a fixed phrase and then append a component taken from the item's
        // stack.
        val guide = ItemGuide(usageLevel, stack, StringTextComponent("You can now equip ").func_150257_a(stack.func_200301_q()), StringTextComponent("Able to equip ").func_150257_a(stack.func_200301_q()))
        // Guides go under the Warding skill, grouped by the capitalized materialName.
        Skills.WARDING.skillGuide.addGuide(guide, materialName.capitalize())
    }
}
