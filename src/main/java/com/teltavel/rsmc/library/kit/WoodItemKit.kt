package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.behavior.NO_ANIMATE_TICK
import com.teltavel.rsmc.item.ItemBow
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.FireColorHandler
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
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
import com.teltavel.rsmc.skill.farming.data.WoodTreeData
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig
import net.minecraftforge.common.ToolType

import kotlin.math.floor

/**
 * One wood tier's blocks, items and stats, all derived from tierValue. ItemKit gets 1 / tierValue,
 * so tier 2 gives 0.5; a tier of 0 gives an infinite float rather than an exception.
 */
class WoodItemKit<T>(
        name: String, tierValue: Double, color: Int, light: Int, leavesColor: Int, compost: Block,
        featureSupplier: (mappingPhase: Boolean, itemKit: WoodItemKit<*>) -> T,
        plankParticles: BlockAnimateTick = NO_ANIMATE_TICK,
        logParticles: BlockAnimateTick = NO_ANIMATE_TICK,
        leavesParticles: BlockAnimateTick = NO_ANIMATE_TICK
) : ItemKit(name, 1.0f / tierValue.toFloat()), SeedProvider where T : AbstractTreeFeature<NoFeatureConfig>, T : BlockGenerator {

    //Level requirements to use this.
    val level: Int

    //Experience from usage.
    val experience: Double

    //Max uses for the bows.
    val maxUses: Int

    //Level for usage of bows.
    private val usageLevel: Int

    //The harvest level of the log.
    private val harvestLevel: Int

    //The burn time.
    private val burnTime: Int

    //The hardness.
    private val hardness: Float


    //Log generator block.
    val log_gen: Block

    //The log itself.
    val log: Block

    //Leaves
    val leaves: Block

    //Sapling.
    val sapling: Block

    //Planks
    val planks: Block

    //Fire.
    val fire: Block

    //Bin.
    val bin: Block

    //Farming
    val farming: Block

    //Seeds
    override val seed: Item

    //Items to create a bow.
    val unstrung_shortbow: Item
    val unstrung_longbow: Item

    //ItemBows.
    val shortbow: Item
    val longbow: Item

    //Feature used for tree world generation.
    val feature: T

    //The base tier value.
    val tierValue: Double

    //The color.
    val color: Int

    /**
     * Worked numbers for tier 2: level 15, experience 50, maxUses 400, usageLevel 10, harvestLevel
     * 1, burnTime 2400, hardness 6. toInt truncates, so tier 1.5 gives level 7.
     */
    init {
        // Assigned first because every derived stat below reads this.tierValue; the constructor
        // parameter of the same name would shadow it.
        this.tierValue = tierValue
        // This color tints planks, fire, bin, seed and all bow items.
        this.color = color

        //Calculate the level.
        level = ((this.tierValue - 1) * 15).toInt()

        //Calculate the experience.
        experience = (this.tierValue * 5 + 15) * this.tierValue

        //Calculate the max uses.
        maxUses = ((this.tierValue + 2) * this.tierValue * 50).toInt()

        //Level needed to use the bows.
        usageLevel = ((this.tierValue - 1) * 10).toInt()

        //The cutting level.
        harvestLevel = ((this.tierValue - 1)).toInt()

        //The burntime.
        burnTime = (this.tierValue * 1200).toInt()

        //Set the hardness.
        hardness = (this.tierValue * 3).toFloat()

        //Create our log generator.
        log_gen = BlockLogGen(logProps(hardness, harvestLevel), logParticles, SkillRequirements()
                .require(SkillData(Skills.WOODCUTTING, level, experience)), this)
                .pre("block_log_" + name + "_gen", ItemGroups.fletching)

        //Create our log.
        log = BlockLog(logProps(hardness, harvestLevel), SkillRequirements(), logParticles, SkillRequirements()
                .require(SkillData(Skills.FIREMAKING, level, experience)), this).pre("block_log_" + name, ItemGroups.fletching)

        //Create our leaves.
        leaves = BlockTreeLeaves(LEAVES_PROPERTIES, leavesParticles)
                .pre("block_leaves_" + name, ItemGroups.fletching).tint(leavesColor)

        //Create our sapling.
        val tree = featureSupplier.invoke(true, this)
        // The supplier runs twice: this call (mapping phase true) builds the sapling's tree, and
        // the last step of init builds the separate world feature. This call gets this kit before
        // planks, fire, seeds, bows and feature are assigned, so a supplier must not read those
        // fields.
        sapling = BlockSapling(tree, SAPLING_PROPERTIES, leavesParticles).pre("block_sapling_" + name, ItemGroups.fletching)

        //Create our planks.
        planks = BlockPlanks(conProps(harvestLevel).lightValue(light), plankParticles,
                SkillRequirements().require(SkillData(Skills.FIREMAKING, level, experience / 10)))
                .pre("block_planks_" + name, ItemGroups.fletching).tint(this.color)

        //Create our fire.
        fire = BlockFire(logProps(hardness, harvestLevel), burnTime, logParticles)
                .pre("block_fire_" + name).tint(FireColorHandler(this.color), this.color)

        //Create our bin.
        bin = BlockCompostBin(conProps(harvestLevel), plankParticles, compost)
                .pre("block_bin_" + name, ItemGroups.farming).tint(this.color)

        //Create our farming plant.
        farming = ItemFactories.farming("block_farming_tree_" + name, PlantColorHandler(this.color, leavesColor))

        //Create our seed.
        seed = ItemSeed(Item.Properties().group(ItemGroups.farming)).pre("item_tree_seed_" + name).tint(this.color)

        //Default items to construct bows.
        unstrung_shortbow = Item(Item.Properties().group(ItemGroups.fletching)).pre("item_unstrung_shortbow_" + name).tint(this.color)
        // Unstrung bows have no durability; only the strung bows get maxUses as max damage.
        unstrung_longbow = Item(Item.Properties().group(ItemGroups.fletching)).pre("item_unstrung_longbow_" + name).tint(this.color)

        //Create our shortbow.
        shortbow = ItemBow(Item.Properties().group(ItemGroups.fletching).maxDamage(maxUses),
                SkillRequirements().require(Skills.RANGED, usageLevel), 2400)
                .pre("item_shortbow_" + name).tint(this.color)

        //Create our longbow.
        longbow = ItemBow(Item.Properties().group(ItemGroups.fletching).maxDamage(maxUses),
                SkillRequirements().require(Skills.RANGED, usageLevel), 3000)
                .pre("item_longbow_" + name).tint(this.color)

        //Assign our feature.
        feature = featureSupplier.invoke(false, this).pre("feature_tree_" + name)
    }

    /**
     * Plank value is taken from the log's value at the moment this runs.
     */
    override fun mapValues() {
        //Planks are worth a quarter of a log.
        planks.setValue(log.getValue() / 4)
    }

    override fun postInit() {
        //Set our constructionables.
        log.addConstruction(ConstructionData(
                SkillRequirements().require(Skills.CONSTRUCTION, level, experience * 2), tierValue.toInt(), "Logs"))
        // Logs give four times the plank construction experience; tierValue.toInt truncates, so
        // tier 2.5 uses 2.
        planks.addConstruction(ConstructionData(
                SkillRequirements().require(Skills.CONSTRUCTION, level, experience * 0.5), tierValue.toInt(), "Planks"))

        //Log guides.
        log.getStack().also {
            //Add woodcutting guide.
            Skills.WOODCUTTING.skillGuide.addGuide(
                    ItemGuide(level, it, StringTextComponent("You can now chop ").append(it.displayName),
                            StringTextComponent("Able to chop ").append(it.displayName)), "Logs")
            //Add firemaking guide.
            Skills.FIREMAKING.skillGuide.addGuide(
                    ItemGuide(level, it, StringTextComponent("You can now burn ").append(it.displayName),
                            StringTextComponent("Able to burn ").append(it.displayName)), "Logs")
        }

        //Add ranged guides.
        shortbow.addGuide("Shortbows", Skills.RANGED)
        longbow.addGuide("Longbows", Skills.RANGED)

        //Add the details.
        shortbow.addDetails(Skills.RANGED, true, 2400)
        longbow.addDetails(Skills.RANGED, true, 3000)

        //Add the item stats.
        //Short bow boost.
        ((tierValue - 1) * 1.5).let { statScale ->
            shortbow.addItemStats(StaticItemStats().also {
                // statScale is (tierValue - 1) * 1.5, so tier 1 gives 0 and only the flat bonus; tier 2
                // gives statScale 1.5, ranged floor(22.5) + 5 = 27 and sight 15 + 5 = 20.
                it.set(Skills.RANGED, floor(statScale * 15).toInt() + 5)
                it.set(Skills.SIGHT, floor(statScale * 10).toInt() + 5)
            })
            //Long bow boost.
            longbow.addItemStats(StaticItemStats().also {
                // Tier 2: ranged floor(19.5) + 6 = 25 and sight floor(21) + 6 = 27. Below tier 1
                // statScale is negative and floor rounds further down.
                it.set(Skills.RANGED, floor(statScale * 13).toInt() + 6)
                it.set(Skills.SIGHT, floor(statScale * 14).toInt() + 6)
            })
        }
    }

    //Farming data for this tree.
    val plantData: WoodTreeData
        get() = WoodTreeData(this)

    //Add details for ranged.
    private fun Item.addDetails(skill: SkillBase, isTwo: Boolean, attackTime: Long) {
        // Equipping needs usageLevel in the given skill, the same level the bow's own requirement
        // uses.
        addEquipmentDetails(StaticEquipmentDetails(SkillRequirements().require(skill, usageLevel), CombatTypes.ranged))
        addWeaponDetails(StaticWeaponDetails(isTwo, attackTime))
    }

    //Add an item guide.
    private fun Item.addGuide(category: String, skill: SkillBase) {
        // Bow guides unlock at usageLevel, while log guides use level.
        getStack().let {
            skill.skillGuide.addGuide(
                    ItemGuide(usageLevel, it, StringTextComponent("You can now wield ").append(it.displayName),
                            StringTextComponent("Able to wield ").append(it.displayName)), category)
        }
    }
}

/**
 * Shared by every wood kit's leaves and saplings; the log and construction helpers build a new
 * instance per call.
 */
private val LEAVES_PROPERTIES = Block.Properties.func_200945_a(Material.field_151584_j)
        .func_200947_a(SoundType.field_185850_c)
        .func_200948_a(0.3f, 10000f)

private val SAPLING_PROPERTIES = Block.Properties.func_200945_a(Material.field_151585_k)
        .func_200947_a(SoundType.field_185850_c)
        .func_200948_a(0.0f, 0.0f)
        .func_200942_a()
        .func_200944_c()

private fun logProps(hardness: Float, harvestLevel: Int) = Block.Properties.func_200945_a(Material.field_151575_d)
        .func_200948_a(hardness, 10000f)
        .harvestLevel(harvestLevel)
        .harvestTool(ToolType.AXE)

private fun conProps(harvestLevel: Int) = Block.Properties.func_200945_a(Material.field_151575_d)
        .func_200948_a(2.0f, 10000f)
        .harvestLevel(harvestLevel)
        .harvestTool(ToolType.AXE)
