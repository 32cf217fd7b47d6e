/*
 * Matches the same way as FishingRecipeBiome, except that the position matches only when its biome
 * is absent from a fixed list, so an empty list matches every biome. Access checks and completion
 * effects pass through to the SkillRequirements. getResult returns a new array on each call, built
 * from func_77946_l on each stored stack.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.biome.Biome

class FishingRecipeNotBiomes(
    private val fishingTool: Item,
    private val source: Block,
    private val biomes: Array<Biome>,
    private val requirements: SkillRequirements,
    private val result: Array<ItemStack>
): FishingRecipe {
    override fun canPlayerAccess(player: PlayerEntity): Boolean
            = requirements.canAccess(player)

    override fun matches(world: World, pos: BlockPos, tool: ItemStack): Boolean {
        if (tool.func_77973_b() != fishingTool) return false
        val blockState = world.func_180495_p(pos)
        if (blockState.func_177230_c() != source) return false
        val biome = world.func_180494_b(pos)

        return !biomes.contains(biome) // Matches only outside the listed biomes
    }

    override fun getResult(): Array<ItemStack>
            = Array(result.size) { result[it].func_77946_l() }

    override fun onRecipeCompleted(player: PlayerEntity)
            = requirements.applyAll(player)
}
