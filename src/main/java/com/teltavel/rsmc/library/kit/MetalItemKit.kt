/*
 * Builds one metal tier's smithing items: storage block, bar, links, arrowhead, nails, arrow,
 * tools, melee weapons and armor. Their durability, use requirements and stats are all derived
 * from tierValue, and color sets their tint. Each item is made in a property initializer, passed
 * through pre with a name built from the kit name, then through tint. Kotlin runs these
 * initializers in declaration order, so maxUses, genericProperties, bar and the color handlers
 * must stay above the items that read them. After construction, mapValues prices the storage block
 * from the bar, and postInit attaches construction data, guides, equipment and weapon details, and
 * stats.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemArrow
import com.teltavel.rsmc.item.ItemBow
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemTool
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.item.colors.ToolColorHandler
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

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.material.Material
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.common.ToolType

import kotlin.math.floor

/**
 * tierValue drives every derived number below. The superclass also gets 1 / tierValue as a Float,
 * so tier 2 passes 0.5 and tier 4 passes 0.25.
 */
class MetalItemKit(name: String,
                   val tierValue: Double,
                   val color: Int) : ItemKit(name, 1 / tierValue.toFloat()) {

    /**
     * Level used for the storage block's Construction requirement. Tier 2 gives 15 and tier 3
     * gives 30. toInt truncates, so tier 2.55 gives 23, not 23.25.
     */
    val level = (15 * (tierValue - 1)).toInt()
    /**
     * Base experience, which postInit multiplies by ten for the Construction requirement. Tier 2
     * gives 25.0, so the block asks for 250.0.
     */
    val experience = (15 * tierValue - 5.0)
    /**
     * Durability grows with the square of the tier. Tier 1 gives 150, tier 2 gives 400 and tier 3
     * gives 750.
     */
    val maxUses = (50 * (tierValue + 2.toDouble()) * tierValue).toInt()
    /**
     * Whole-number part of the tier. It is the harvest level for the three tool types and the
     * hammer's second constructor argument.
     */
    private val harvestLevel: Int = tierValue.toInt()
    /**
     * Tool mining efficiency. Tier 2 gives 6.5 and tier 3 gives 8.0.
     */
    private val efficiency: Float = 3.5f + (tierValue.toFloat() * 1.5f)
    /**
     * Level needed to use or equip the kit's items, and the level stored on every guide. Tier 1
     * gives 0 and tier 2 gives 10. Tier 1.55 truncates 5.5 to 5.
     */
    private val usageLevel: Int = (10 * (tierValue - 1)).toInt()

    /**
     * One Properties instance shared by the hammer, sword, scimitar and every armor piece, with
     * the smithing group and maxUses. It must stay below maxUses, or maxUses would still be 0 when
     * this line runs.
     */
    private val genericProperties : Item.Properties = Item.Properties().func_200916_a(ItemGroups.smithing).func_200918_c(maxUses)

    //Objects
    val storage_block = tint(pre(Block(ItemFactories.storageBlockProperties), "block_$name", ItemGroups.smithing), color)
    /**
     * The bar is handed to the tools, weapons and armor below, so it must be initialized before
     * them.
     */
    val bar = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.smithing)), "item_bar_$name"), color)
    val links = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.smithing)), "item_links_$name"), color)
    val arrowhead = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_arrowhead_$name"), color)
    val nails = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_nails_$name"), color)
    /**
     * The arrow requires Ranged at usageLevel with 0.0 experience and gets isBow as a stack check.
     * Its tint takes two colors, white first and then the metal color.
     */
    val arrow = tint(pre(ItemArrow(Item.Properties().func_200916_a(ItemGroups.fletching),
            SkillRequirements().require(Skills.RANGED, usageLevel, 0.0), color, this::isBow),
            "item_arrow_$name"), 0xFFFFFF, color)

    // Tools
    val hammer = tint(pre(ItemHammer(genericProperties, harvestLevel),
            "item_hammer_$name"), 0xFFFFFF, color)
    /**
     * Shared by the spade, hatchet, pickaxe, hoe, sword and scimitar. It is declared before the
     * spade because a later declaration would still be null when the spade reads it. The hammer
     * above uses two explicit colors instead.
     */
    private val toolColorHandler = ToolColorHandler(color)

    /**
     * The spade, hatchet and pickaxe differ only in item group, tool type, required skill and
     * block check. Each one takes bar, efficiency and a requirement at usageLevel.
     */
    val spade = tint(pre(ItemTool(Item.Properties().func_200916_a(ItemGroups.smithing).addToolType(ToolType.SHOVEL, harvestLevel)
            .func_200918_c(maxUses), bar, efficiency, SkillRequirements().require(Skills.MINING, usageLevel), this::shovelCheck),
            "item_spade_$name"), toolColorHandler)

    val hatchet = tint(pre(ItemTool(Item.Properties().func_200916_a(ItemGroups.fletching).addToolType(ToolType.AXE, harvestLevel)
            .func_200918_c(maxUses), bar, efficiency, SkillRequirements().require(Skills.WOODCUTTING, usageLevel), this::hatchetCheck),
            "item_hatchet_$name"), toolColorHandler)

    val pickaxe = tint(pre(ItemTool(Item.Properties().func_200916_a(ItemGroups.smithing).addToolType(ToolType.PICKAXE, harvestLevel)
            .func_200918_c(maxUses), bar, efficiency, SkillRequirements().require(Skills.MINING, usageLevel), this::pickaxeCheck),
            "item_pickaxe_$name"), toolColorHandler)

    /**
     * The hoe takes no efficiency or block check. Its Farming requirement passes 1.0 as the third
     * argument.
     */
    val hoe = tint(pre(ItemHoe(Item.Properties().func_200916_a(ItemGroups.farming).func_200918_c(maxUses), bar, SkillRequirements()
            .require(Skills.FARMING, usageLevel, 1.0)),
            "item_hoe_$name"), toolColorHandler)

    /**
     * The sword and scimitar are built identically and differ only in the stats postInit gives
     * them.
     */
    val sword = tint(pre(ItemMeleeWeapon(genericProperties, bar),
            "item_sword_$name"), toolColorHandler)

    val scimitar = tint(pre(ItemMeleeWeapon(genericProperties, bar),
            "item_scimitar_$name"), toolColorHandler)

    // Armor
    private val armorColorHandler = ArmorColorHandler(color)

    /**
     * Armor pieces differ by slot and by the two texture layer names. The boots, chestplate and
     * helmet share metal_1 and trim_1.
     */
    val boots = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.FEET,
            bar, "metal_1", "trim_1"),
            "item_boots_$name"), armorColorHandler)

    val platelegs = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.LEGS,
            bar, "metal_2", "trim_2"),
            "item_platelegs_$name"), armorColorHandler)

    val plateskirt = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.LEGS,
            bar, "metal_4", "trim_4"),
            "item_plateskirt_$name"), armorColorHandler)

    val chestplate = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.CHEST,
            bar, "metal_1", "trim_1"),
            "item_chestplate_$name"), armorColorHandler)

    val chainmail = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.CHEST,
            bar, "metal_3", "trim_3"),
            "item_chainmail_$name"), armorColorHandler)

    val helmet = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.HEAD,
            bar, "metal_1", "trim_1"),
            "item_helmet_$name"), armorColorHandler)

    val full_helmet = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.HEAD,
            bar, "metal_3", "trim_3"),
            "item_helmet_full_$name"), armorColorHandler)

    /**
     * The gauntlets and shield are plain Items, so they carry only what postInit attaches. The
     * shield also gets weapon details there.
     */
    val gauntlets = tint(pre(Item(genericProperties),
            "item_gauntlets_$name"), armorColorHandler)

    val shield = tint(pre(Item(genericProperties),
            "item_shield_$name"), armorColorHandler)

    /**
     * The cape passes two texture locations in the rsmc namespace, a base and a trim.
     */
    val platecape = tint(pre(ItemCape(genericProperties, bar, ResourceLocation("rsmc", "textures/models/armor/metal_cape.png"),
            ResourceLocation("rsmc", "textures/models/armor/metal_cape_trim.png")),
            "item_platecape_$name"), armorColorHandler)

    /**
     * True when the stack's item is an ItemBow, subclasses included, because is tests the runtime
     * type.
     */
    internal fun isBow(stack: ItemStack) : Boolean = stack.func_77973_b() is ItemBow

    /**
     * True when the state's material equals any of the six listed Material constants. Each
     * comparison calls func_185904_a again.
     */
    internal fun shovelCheck(state: BlockState) : Boolean =
            state.func_185904_a() == Material.field_151578_c || state.func_185904_a() == Material.field_151595_p || state.func_185904_a() == Material.field_151571_B
                    || state.func_185904_a() == Material.field_151577_b || state.func_185904_a() == Material.field_151596_z || state.func_185904_a() == Material.field_151597_y

    /**
     * True for any of three listed Material constants.
     */
    internal fun hatchetCheck(state: BlockState) : Boolean =
            state.func_185904_a() == Material.field_151575_d || state.func_185904_a() == Material.field_151572_C || state.func_185904_a() == Material.field_151585_k

    /**
     * True for any of four listed Material constants.
     */
    internal fun pickaxeCheck(state: BlockState) : Boolean =
            state.func_185904_a() == Material.field_151576_e || state.func_185904_a() == Material.field_151573_f || state.func_185904_a() == Material.field_151588_w ||
                    state.func_185904_a() == Material.field_151598_x

    /**
     * Gives a held item a requirement on skill at usageLevel with the melee combat type, plus
     * weapon details built from isTwo and attackTime. Every call in postInit passes false for
     * isTwo.
     */
    private fun addDetails(item: Item, skill: SkillBase, isTwo: Boolean, attackTime: Long) {
        item.addEquipmentDetails(StaticEquipmentDetails(SkillRequirements().require(skill, usageLevel),
                CombatTypes.melee))
        item.addWeaponDetails(StaticWeaponDetails(isTwo, attackTime))
    }

    /**
     * The storage block is worth nine bars. It reads whatever value bar holds when this runs, so a
     * bar worth 20 makes the block worth 180.
     */
    override fun mapValues() {
        storage_block.value = bar.value * 9
    }

    /**
     * Runs after construction. It attaches construction data, guides, equipment requirements and
     * then stats, all from the fields computed above.
     */
    override fun postInit() {
        // Tier 2 gives a Construction requirement of level 15 with 250.0 experience, and passes
        // tierValue.toInt() as 2.
        storage_block.addConstruction(ConstructionData(
                SkillRequirements().require(Skills.CONSTRUCTION, level, experience * 10.0),
                tierValue.toInt(),
                "Metals"
        ))
        registerGuides()

        // The arrow gets a Ranged requirement at usageLevel but no weapon details, unlike the
        // items passed to addDetails.
        arrow.addEquipmentDetails(StaticEquipmentDetails(SkillRequirements().require(Skills.RANGED, usageLevel),
                CombatTypes.melee))

        // Attack times in this block range from 1800 for the hammer to 3600 for the pickaxe and
        // shield.
        addDetails(hammer, Skills.ATTACK, false, 1800)
        addDetails(spade, Skills.ATTACK, false, 3000)
        addDetails(hatchet, Skills.ATTACK, false, 3000)
        addDetails(pickaxe, Skills.ATTACK, false, 3600)
        addDetails(hoe, Skills.ATTACK, false, 2400)
        addDetails(sword, Skills.ATTACK, false, 2400)
        addDetails(scimitar, Skills.ATTACK, false, 2400)
        addDetails(shield, Skills.DEFENCE, false, 3600)

        // One instance is shared by the nine armor pieces below, so anything done to it reaches
        // every piece.
        val defenceDetails = StaticEquipmentDetails(SkillRequirements().require(Skills.DEFENCE, usageLevel),
                CombatTypes.melee)

        boots.addEquipmentDetails(defenceDetails)
        platelegs.addEquipmentDetails(defenceDetails)
        plateskirt.addEquipmentDetails(defenceDetails)
        chestplate.addEquipmentDetails(defenceDetails)
        chainmail.addEquipmentDetails(defenceDetails)
        helmet.addEquipmentDetails(defenceDetails)
        full_helmet.addEquipmentDetails(defenceDetails)
        gauntlets.addEquipmentDetails(defenceDetails)
        platecape.addEquipmentDetails(defenceDetails)

        // All stats below scale from statScale = usageLevel / 10. Tier 2 gives statScale 1.0 and tier 3 gives statScale
        // 2.0. Because usageLevel is an Int, statScale moves in steps of 0.1. A tier below 1 makes statScale
        // negative, which pushes the scaled stats under their base values.
        val statScale = (usageLevel / 10.0)

        var arrowStats = StaticItemStats()
        // Tier 1 gives statScale 0, so the arrow gets sight 6 and the formula adds only the base value.
        arrowStats[Skills.SIGHT] = (floor(statScale * 9.0)).toInt() + 6
        arrow.addItemStats(arrowStats)

        // statScale 1.0 gives the hammer attack 11 and strength 12. The hatchet and pickaxe use
        // the same formulas, and the spade and hoe use the same multipliers with lower bases.
        var hammerStats = StaticItemStats()
        hammerStats[Skills.ATTACK] = (floor(statScale * 5.0)).toInt() + 6
        hammerStats[Skills.WARDING] = (1)
        hammerStats[Skills.STRENGTH] = (floor(statScale * 6.0)).toInt() + 6
        hammer.addItemStats(hammerStats)

        // statScale 1.0 gives the spade attack 7 and strength 8.
        var spadeStats = StaticItemStats()
        spadeStats[Skills.ATTACK] = (floor(statScale * 5.0)).toInt() + 2
        spadeStats[Skills.WARDING] = (1)
        spadeStats[Skills.STRENGTH] = (floor(statScale * 6.0)).toInt() + 2
        spade.addItemStats(spadeStats)

        var hatchetStats = StaticItemStats()
        hatchetStats[Skills.ATTACK] = (floor(statScale * 5.0)).toInt() + 6
        hatchetStats[Skills.WARDING] = (1)
        hatchetStats[Skills.STRENGTH] = (floor(statScale * 6.0)).toInt() + 6
        hatchet.addItemStats(hatchetStats)

        var pickaxeStats = StaticItemStats()
        pickaxeStats[Skills.ATTACK] = (floor(statScale * 5.0)).toInt() + 6
        pickaxeStats[Skills.WARDING] = (1)
        pickaxeStats[Skills.STRENGTH] = (floor(statScale * 6.0)).toInt() + 6
        pickaxe.addItemStats(pickaxeStats)

        // statScale 1.0 gives the hoe attack 9 and strength 10.
        var hoeStats = StaticItemStats()
        hoeStats[Skills.ATTACK] = (floor(statScale * 5.0)).toInt() + 4
        hoeStats[Skills.WARDING] = (1)
        hoeStats[Skills.STRENGTH] = (floor(statScale * 6.0)).toInt() + 4
        hoe.addItemStats(hoeStats)

        var swordStats = StaticItemStats()
        // With statScale 2.0, the sword gets attack floor(30) + 5 = 35 and strength floor(20) + 5 = 25.
        swordStats[Skills.ATTACK] = (floor(statScale * 15.0)).toInt() + 5
        swordStats[Skills.STRENGTH] = (floor(statScale * 10.0)).toInt() + 5
        sword.addItemStats(swordStats)

        // statScale 2.0 gives the scimitar attack 26 + 6 = 32 and strength 28 + 6 = 34. That is
        // more strength than the sword's 25 at the same tier.
        var scimitarStats = StaticItemStats()
        scimitarStats[Skills.ATTACK] = (floor(statScale * 13.0)).toInt() + 6
        scimitarStats[Skills.STRENGTH] = (floor(statScale * 14.0)).toInt() + 6
        scimitar.addItemStats(scimitarStats)

        var bootsStats = StaticItemStats()
        bootsStats[Skills.MAGIC] = (-3)
        bootsStats[Skills.RANGED] = (-1)
        bootsStats[Skills.WARDING] = (floor(statScale * 3.0)).toInt() + 2
        // Boots strength has no base value. statScale 1.0 gives 0 and statScale 2.0 gives 1.
        bootsStats[Skills.STRENGTH] = (floor(statScale * 0.75)).toInt()
        boots.addItemStats(bootsStats)

        // The platelegs and plateskirt carry identical stats. statScale 1.0 gives warding 14 and
        // defence 30.
        var platelegsStats = StaticItemStats()
        platelegsStats[Skills.MAGIC] = (-21)
        platelegsStats[Skills.RANGED] = (-7)
        platelegsStats[Skills.WARDING] = (floor(statScale * 7.0)).toInt() + 7
        platelegsStats[Skills.EVASION] = (-4)
        platelegsStats[Skills.DEFENCE] = (floor(statScale * 15.0)).toInt() + 15
        platelegs.addItemStats(platelegsStats)

        var plateskirtStats = StaticItemStats()
        plateskirtStats[Skills.MAGIC] = (-21)
        plateskirtStats[Skills.RANGED] = (-7)
        plateskirtStats[Skills.WARDING] = (floor(statScale * 7.0)).toInt() + 7
        plateskirtStats[Skills.EVASION] = (-4)
        plateskirtStats[Skills.DEFENCE] = (floor(statScale * 15.0)).toInt() + 15
        plateskirt.addItemStats(plateskirtStats)

        // statScale 1.0 gives the chestplate warding 30 and defence 50. The magic, ranged and
        // evasion penalties do not scale.
        var chestplateStats = StaticItemStats()
        chestplateStats[Skills.MAGIC] = (-30)
        chestplateStats[Skills.RANGED] = (-10)
        chestplateStats[Skills.WARDING] = (floor(statScale * 15.0)).toInt() + 15
        chestplateStats[Skills.EVASION] = (-6)
        chestplateStats[Skills.DEFENCE] = (floor(statScale * 25.0)).toInt() + 25
        chestplate.addItemStats(chestplateStats)

        // Chainmail has no ranged penalty. statScale 2.0 gives warding 42 and defence 32.
        var chainmailStats = StaticItemStats()
        chainmailStats[Skills.MAGIC] = (-15)
        chainmailStats[Skills.WARDING] = (floor(statScale * 14.0)).toInt() + 14
        chainmailStats[Skills.EVASION] = (-3)
        chainmailStats[Skills.DEFENCE] = (floor(statScale * 12.0)).toInt() + 8
        chainmail.addItemStats(chainmailStats)

        // statScale 1.0 gives the helmet warding 9 and defence 9.
        var helmetStats = StaticItemStats()
        helmetStats[Skills.MAGIC] = (-3)
        helmetStats[Skills.RANGED] = (-1)
        helmetStats[Skills.WARDING] = (floor(statScale * 5.0)).toInt() + 4
        helmetStats[Skills.EVASION] = (-1)
        helmetStats[Skills.DEFENCE] = (floor(statScale * 5.0)).toInt() + 4
        helmet.addItemStats(helmetStats)

        // statScale 1.0 gives the full helmet warding 13 and defence 11.
        var fullHelmetStats = StaticItemStats()
        fullHelmetStats[Skills.MAGIC] = (-6)
        fullHelmetStats[Skills.RANGED] = (-2)
        fullHelmetStats[Skills.WARDING] = (floor(statScale * 7.0)).toInt() + 6
        fullHelmetStats[Skills.EVASION] = (-1)
        fullHelmetStats[Skills.DEFENCE] = (floor(statScale * 7.0)).toInt() + 4
        full_helmet.addItemStats(fullHelmetStats)

        var gauntletsStats = StaticItemStats()
        // Gauntlet bonuses rise by 1 per whole step of statScale. Strength rises once per 2/3 of a step.
        gauntletsStats[Skills.ATTACK] = (floor(statScale)).toInt() + 2
        gauntletsStats[Skills.MAGIC] = (-1)
        gauntletsStats[Skills.RANGED] = (-1)
        gauntletsStats[Skills.WARDING] = (floor(statScale)).toInt() + 2
        gauntletsStats[Skills.EVASION] = (-1)
        gauntletsStats[Skills.DEFENCE] = (floor(statScale)).toInt() + 2
        gauntletsStats[Skills.STRENGTH] = (floor(statScale * 1.5)).toInt()
        gauntlets.addItemStats(gauntletsStats)

        // statScale 1.0 gives the shield warding 15 and defence 13.
        var shieldStats = StaticItemStats()
        shieldStats[Skills.MAGIC] = (-8)
        shieldStats[Skills.RANGED] = (-2)
        shieldStats[Skills.WARDING] = (floor(statScale * 9.0)).toInt() + 6
        shieldStats[Skills.EVASION] = (-1)
        shieldStats[Skills.DEFENCE] = (floor(statScale * 9.0)).toInt() + 4
        shield.addItemStats(shieldStats)

        // statScale 1.0 gives the platecape warding 8 and defence 6.
        var platecapeStats = StaticItemStats()
        platecapeStats[Skills.WARDING] = (floor(statScale * 4.0)).toInt() + 4
        platecapeStats[Skills.EVASION] = (-3)
        platecapeStats[Skills.DEFENCE] = (floor(statScale * 4.0)).toInt() + 2
        platecape.addItemStats(platecapeStats)
    }

    // Guides

    private fun registerGuides() {
        // Each tool is listed under its own category and skill, then again as a weapon under
        // Attack, so every tool gets two guides.
        addToolGuide("Hammers", hammer, Skills.SMITHING)
        addToolGuide("Spades", spade, Skills.MINING)
        addToolGuide("Hatchets", hatchet, Skills.WOODCUTTING)
        addToolGuide("Pickaxes", pickaxe, Skills.MINING)
        addToolGuide("Hoes", hoe, Skills.FARMING)

        addWeaponGuide(hammer)
        addWeaponGuide(spade)
        addWeaponGuide(hatchet)
        addWeaponGuide(pickaxe)
        addWeaponGuide(hoe)
        addWeaponGuide(sword)
        addWeaponGuide(scimitar)

        // Armor guides include the gauntlets, shield and platecape, all under Defence in the
        // material's category.
        addArmorGuide(boots)
        addArmorGuide(platelegs)
        addArmorGuide(plateskirt)
        addArmorGuide(chestplate)
        addArmorGuide(chainmail)
        addArmorGuide(helmet)
        addArmorGuide(full_helmet)
        addArmorGuide(gauntlets)
        addArmorGuide(shield)
        addArmorGuide(platecape)
    }

    /**
     * Files the guide under the given category and skill, with "use" wording.
     */
    private fun addToolGuide(category: String, item: Item, skill: SkillBase) {
        addGuide(category, item, "You can now use ", skill, "Able to use ")
    }

    /**
     * The category is the kit's materialName capitalized, so all armor of one metal is grouped
     * together.
     */
    private fun addArmorGuide(item: Item) {
        addGuide(materialName.capitalize(), item, "You can now equip ", Skills.DEFENCE, "Able to equip ")
    }

    /**
     * Weapons share the armor's material category but sit in the Attack skill's guide, with
     * "wield" wording.
     */
    private fun addWeaponGuide(item: Item) {
        addGuide(materialName.capitalize(), item, "You can now wield ", Skills.ATTACK, "Able to wield ")
    }

    /**
     * Builds one stack of the item and forms two text components by combining each prefix with the
     * stack's func_200301_q component. It then files an ItemGuide unlocked at usageLevel under
     * category in the skill's guide, so tier 2 items appear at level 10.
     */
    private fun addGuide(category: String, item: Item, unlockPrefix: String, skill: SkillBase, descriptionPrefix: String) {
        val stack = ItemStack(item)
        val notification = StringTextComponent(unlockPrefix).func_150257_a(stack.func_200301_q())
        val description = StringTextComponent(descriptionPrefix).func_150257_a(stack.func_200301_q())
        val guide = ItemGuide(usageLevel, stack, notification, description)
        skill.skillGuide.addGuide(guide, category)
    }

}
