/*
 * Builds the mod's blocks from shared property templates. Ores are gated on a mining skill
 * requirement, while leaves and crops are gated on farming, alongside plain farming and compost
 * blocks. Most factories pass the new block through pre, and some also through tint, before
 * returning it. Farming and compost blocks are also recorded in public sets so other code can find
 * them later.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.block.behavior.HarvestDropProvider
import com.teltavel.rsmc.block.behavior.HarvestLeavesDropProvider
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.HarvestProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.client.renderer.color.IBlockColor
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack
import net.minecraftforge.common.ToolType

object ItemFactories {
    private val leavesProperties = Block.Properties.func_200945_a(Material.field_151584_j)
        .func_200947_a(SoundType.field_185850_c)
        .func_200948_a(0.3f, 10000f)

    private val plantProperties = Block.Properties.func_200945_a(Material.field_151585_k)
        .func_200947_a(SoundType.field_185850_c)
        .func_200948_a(2f, 10000f)
        .func_200942_a()

    /**
     * Filled only by farming(); as a hash set it keeps a block object once even if added twice,
     * and nothing here removes entries.
     */
    val farmingBlocks = hashSetOf<Block>()

    val storageBlockProperties = Block.Properties.func_200945_a(Material.field_151573_f)
        .func_200947_a(SoundType.field_185852_e)
        .func_200948_a(4.0F, 10000f)
        .harvestLevel(2)
        .harvestTool(ToolType.PICKAXE)

    private val compostProperties = Block.Properties.func_200945_a(Material.field_151578_c)
        .func_200947_a(SoundType.field_185849_b)
        .func_200948_a(0.5f, 10000f)

    val compostBlocks = hashSetOf<Block>()

    /**
     * Properties are built fresh on each call because hardness and harvest level differ per ore.
     * The skill requirement, respawn and item getter go to BlockOre, and the block is then tinted
     * with color.
     */
    fun oreBlock(name: String, harvest: Int, level: Int, experience: Double, respawn: Int, hardness: Float, color: Int, itemGetter: (Random) -> List<ItemStack>): Block =
        Block.Properties.func_200945_a(Material.field_151576_e)
            .func_200947_a(SoundType.field_185851_d)
            .harvestLevel(harvest)
            .func_200948_a(hardness, 10000f)
            .harvestTool(ToolType.PICKAXE).run {
                tint(BlockOre(
                    this,
                    SkillRequirements().require(Skills.MINING, level, experience),
                    respawn,
                    itemGetter
                ).pre(name, ItemGroups.smithing), color)
            }


    /**
     * The drop provider gets the fixed arguments 1 and 3 with the kit; colors are spread into
     * tint, so zero colors passes an empty list.
     */
    fun harvestLeaves(name: String, level: Int, harvestExp: Double, kit: HarvestProvider, vararg colors: Int): Block =
        tint(
            BlockHarvestLeaves(
                leavesProperties,
                SkillRequirements().require(Skills.FARMING, level, harvestExp),
                HarvestLeavesDropProvider(1, 3, kit)
            ).pre(name, ItemGroups.farming),
            *colors
        )

    /**
     * Returns the BlockCrop without pre or tint; min and max reach HarvestDropProvider unchanged.
     */
    fun harvestBlock(level: Int, exp: Double, kit: HarvestProvider, min: Int, max: Int): Block =
        BlockCrop(plantProperties,
            SkillRequirements().require(Skills.FARMING, level, exp),
            HarvestDropProvider(min, max, kit))

    /**
     * One handler serves as both block and item color source, which the where clause enforces.
     */
    fun <T> farming(name: String, handler: T): Block where T : IBlockColor, T : IItemColor =
        tint(
            BlockFarming(plantProperties).pre(name),
            handler,
            handler
        ).also { farmingBlocks.add(it) }

    fun compost(name: String): Block =
        Block(compostProperties)
            .pre(name)
            .also { compostBlocks.add(it) }

}
