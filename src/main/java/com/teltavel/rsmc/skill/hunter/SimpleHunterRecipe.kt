/*
 * Describes a hunter catch that skill requirements allow, that only happens in listed biomes and
 * that gives the player the stored output stacks. The catch chance scales from baseChance toward
 * highChance as the catching entity's hunter effectiveness grows.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.InventoryUtils

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.biome.Biome

import kotlin.math.min

class SimpleHunterRecipe(
    private val requirements: SkillRequirements,
    private val baseChance: Double,
    private val highChance: Double,
    private val biomes: Array<Biome>,
    private val outputs: Array<ItemStack>
) : HunterRecipe
{
	override fun canEntityAccess(entity: LivingEntity): Boolean {
        return requirements.canAccess(entity);
    }

    override fun matches(world: World, pos: BlockPos): Boolean {
		// A position matches only if biomes holds the world's func_180494_b value there, so an
		// empty biomes array matches nowhere.
		if(!biomes.contains(world.func_180494_b(pos))) return false
        return true
    }

    override fun onComplete(player: PlayerEntity) {
        requirements.applyAll(player)
		for(output in outputs) {
			InventoryUtils.addPlayerItem(player, output.func_77946_l(), true)
		}
    }

    override fun calculateCatchChance(entity: LivingEntity): Double {
		// Half the hunter effectiveness, capped at 1, scales between the base and high chance
		var skillFactor = getRsmc(entity).skills.getSkill(Skills.HUNTER).effectiveness / 2
        // Example: effectiveness 1.0 gives a factor of 0.5, so with base 0.2 and high 0.6 the
        // chance is 0.4. Effectiveness 2.0 or more gives the full 0.6.
        skillFactor = min(1.0, skillFactor)
		val diff = highChance - baseChance
		return baseChance + (diff * skillFactor)
    }
}
