/*
 * Builds one tier of leather crafting items and equipment from a name, a tier value and a color:
 * hide and leather materials, four armor pieces, a vambrace, a buckler and a cloak. The tier value
 * drives every derived number, from durability to required level to stats. Items are created and
 * tinted during construction. postInit then registers evasion guides and attaches equipment,
 * weapon and stat data to those already built items.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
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
import com.teltavel.rsmc.skill.guide.ItemGuide

import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent

import kotlin.math.floor

/**
 * The base kit receives the reciprocal of tierValue, so tier 2 passes 0.5f. At tier 2, level is 15
 * and experience is 2*2*5+20 = 40.
 */
class LeatherItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1.0f / tierValue.toFloat()) {
    val level: Int = (15 * (tierValue - 1)).toInt()
    val experience: Double = tierValue * tierValue * 5.0 + 20.0

    /**
     * This is the level needed to equip every piece and also the source of statScale. toInt
     * truncates, so tier 1.55 gives 5.5 and then 5, and stats change only in steps of one tenth.
     */
    private val usageLevel: Int = (10 * (tierValue - 1)).toInt()
    /**
     * The four armor pieces share this value. Tier 2 gives 50*4*2 = 400, and tier 1.5 gives 262.5,
     * truncated to 262.
     */
    private val maxUses = (50 * (tierValue + 2) * tierValue).toInt()

    /**
     * kebbit_leather is passed to the armor and cloak constructors below, so it must be declared
     * before them.
     */
    val kebbit_hide: Item = "item_hide_$name".let {
        Item(Item.Properties().func_200916_a(ItemGroups.crafting)).pre(it).tint(color)
    }

    val kebbit_leather: Item = "item_leather_$name".let {
        Item(Item.Properties().func_200916_a(ItemGroups.crafting)).pre(it).tint(color)
    }

    private val armorColorHandler = ArmorColorHandler(color)

    val boots: Item = "item_boots_$name".let {
        ItemArmor(
            Item.Properties().func_200916_a(ItemGroups.crafting).func_200918_c(maxUses),
            EquipmentSlotType.FEET, kebbit_leather, "leather_1", "leather_studs_1"
        ).pre(it).tint(armorColorHandler)
    }
    /**
     * Legs are the only piece given the leather_2 texture pair; boots, chest and cowl use
     * leather_1.
     */
    val legs: Item = "item_legs_$name".let {
        ItemArmor(
            Item.Properties().func_200916_a(ItemGroups.crafting).func_200918_c(maxUses),
            EquipmentSlotType.LEGS, kebbit_leather, "leather_2", "leather_studs_2"
        ).pre(it).tint(armorColorHandler)
    }
    val chest: Item = "item_chest_$name".let {
        ItemArmor(
            Item.Properties().func_200916_a(ItemGroups.crafting).func_200918_c(maxUses),
            EquipmentSlotType.CHEST, kebbit_leather, "leather_1", "leather_studs_1"
        ).pre(it).tint(armorColorHandler)
    }
    val cowl: Item = "item_cowl_$name".let {
        ItemArmor(
            Item.Properties().func_200916_a(ItemGroups.crafting).func_200918_c(maxUses),
            EquipmentSlotType.HEAD, kebbit_leather, "leather_1", "leather_studs_1"
        ).pre(it).tint(armorColorHandler)
    }

    /**
     * Vambrace and buckler are plain Items rather than ItemArmor. They get func_200917_a(1)
     * instead of func_200918_c(maxUses), and they pass the color twice to tint.
     */
    val vambrace: Item = "item_vambrace_$name".let {
        Item(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1)).pre(it).tint(color, color)
    }

    val buckler: Item = "item_buckler_$name".let {
        Item(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1)).pre(it).tint(color, color)
    }

    val cloak:Item =  "item_cloak_$name".let {
        ItemCape(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1),
            kebbit_leather,
            ResourceLocation("rsmc", "textures/models/armor/leather_cloak.png"),
            ResourceLocation("rsmc", "textures/models/armor/leather_cloak_trim.png")
        ).pre(it).tint(armorColorHandler)
    }

    /**
     * Only the buckler goes through this, with EVASION, false and 60*60 = 3600.
     */
    private fun addDetails(item: Item, skill: SkillBase, isTwo: Boolean, attacktime: Long) {
        item.addEquipmentDetails(
            StaticEquipmentDetails(
                SkillRequirements().require(
                    skill, usageLevel
                ), CombatTypes.ranged
            )
        )
        item.addWeaponDetails(StaticWeaponDetails(isTwo, attacktime))
    }

    override fun postInit() {
        registerGuides()
        addDetails(buckler, Skills.EVASION, false, 60 * 60L)
        // One instance is shared by the six other pieces, so all of them carry the same EVASION
        // requirement at usageLevel.
        val equipmentDetails = StaticEquipmentDetails(SkillRequirements().require(Skills.EVASION, usageLevel), CombatTypes.ranged)
        boots.addEquipmentDetails(equipmentDetails)
        legs.addEquipmentDetails(equipmentDetails)
        chest.addEquipmentDetails(equipmentDetails)
        cowl.addEquipmentDetails(equipmentDetails)
        vambrace.addEquipmentDetails(equipmentDetails)
        cloak.addEquipmentDetails(equipmentDetails)

        // Stats scale with usageLevel / 10. tierValue 2 gives usageLevel 10 and 1.0 here.
        // tierValue 1 gives 0, which leaves only the constant part of each stat.
        val statScale = usageLevel / 10.0

        // Each stat is either a fixed penalty or a floor of coefficient times statScale plus a
        // constant. For boots at tier 1.5, statScale is 0.5, so defence is floor(1.5)+2 = 3 and
        // sight is floor(0.375) = 0.
        boots.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -3)
            set(Skills.MAGIC, -1)
            set(Skills.DEFENCE, floor(3 * statScale).toInt() + 2)
            set(Skills.SIGHT, floor(.75 * statScale).toInt())
        })

        legs.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -21)
            set(Skills.MAGIC, -7)
            set(Skills.DEFENCE, floor(7 * statScale).toInt() + 7)
            set(Skills.WARDING, -4)
            set(Skills.EVASION, floor(15 * statScale).toInt() + 15)
        })

        // At tier 3, usageLevel is 20 and statScale is 2, which gives defence 30+15 = 45 and
        // evasion 50+25 = 75.
        chest.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -30)
            set(Skills.MAGIC, -10)
            set(Skills.DEFENCE, floor(15 * statScale).toInt() + 15)
            set(Skills.WARDING, -6)
            set(Skills.EVASION, floor(25 * statScale).toInt() + 25)
        })

        cowl.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -3)
            set(Skills.MAGIC, -1)
            set(Skills.DEFENCE, floor(5 * statScale).toInt() + 4)
            set(Skills.WARDING, -1)
            set(Skills.EVASION, floor(5 * statScale).toInt() + 4)
        })

        // The vambrace is the only piece that sets RANGED. At statScale 0.5, the floor(statScale)
        // terms add nothing and leave 2.
        vambrace.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, floor(statScale).toInt() + 2)
            set(Skills.ATTACK, -1)
            set(Skills.MAGIC, -1)
            set(Skills.DEFENCE, floor(statScale).toInt() + 2)
            set(Skills.WARDING, -1)
            set(Skills.EVASION, floor(statScale).toInt() + 2)
            set(Skills.SIGHT, floor(1.5 * statScale).toInt())
        })
        buckler.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -8)
            set(Skills.MAGIC, -2)
            set(Skills.DEFENCE, floor(9 * statScale).toInt() + 6)
            set(Skills.WARDING, -1)
            set(Skills.EVASION,  floor(9 * statScale).toInt() + 4)
        })
        cloak.addItemStats(StaticItemStats().apply {
            set(Skills.DEFENCE,  floor(4 * statScale).toInt() + 4)
            set(Skills.WARDING, -3)
            set(Skills.EVASION, floor(4 * statScale).toInt() + 2)
        })
    }

    /**
     * Seven equippable pieces each get a guide entry; the hide and leather materials get none.
     */
    private fun registerGuides() {
        boots.addArmorGuide()
        legs.addArmorGuide()
        chest.addArmorGuide()
        cowl.addArmorGuide()
        vambrace.addArmorGuide()
        buckler.addArmorGuide()
        cloak.addArmorGuide()
    }

    /**
     * Adds an ItemGuide to the EVASION skill guide at usageLevel, with two messages that each end
     * with the stack's func_200301_q text, passed along with the capitalized materialName.
     */
    private fun Item.addArmorGuide() {
        val stack = getStack()
        Skills.EVASION.skillGuide.addGuide(ItemGuide(usageLevel, stack, StringTextComponent("You can no equip ").func_150257_a(stack.func_200301_q()), StringTextComponent("Able to equip ").func_150257_a(stack.func_200301_q())), materialName.capitalize())
    }
}
