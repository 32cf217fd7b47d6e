/*
 * Defines a tool item that mines at a fixed efficiency when the block matches one of the stack's
 * tool types or the given predicate. getEfficiencyModifier returns -1 when a skill requirement
 * fails and 1 otherwise. On a failure it sends the failure message at most once per 3000 ms, using
 * a timestamp kept in the entity's persistent data.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class ItemTool(
    properties: Properties,
    private val baseItem: Item,
    private val efficiency: Float,
    private val requirements: SkillRequirements,
    private val isEffective: (BlockState) -> Boolean
) : Item(properties), EfficiencyProvider, DecoratableItem {

    override fun getBaseItem(stack: ItemStack): Item {
        return baseItem
    }

    override fun func_150893_a(stack: ItemStack, state: BlockState): Float {
        val classes = getToolTypes(stack)

        // Tool types are checked first and the predicate covers other blocks; both branches give
        // the same efficiency.
        return if (classes.any { state.isToolEffective(it) }) {
            efficiency
        } else if (isEffective(state)) {
            efficiency
        } else super.func_150893_a(stack, state)
    }

    override fun getEfficiencyModifier(
        entity: LivingEntity,
        stack: ItemStack,
        state: BlockState
    ): Float {
        val failure = requirements.getFailedRequirement(entity)
        if (failure != null) {
            // The stored value is the earliest time another message may be sent. For example, a
            // failure at t=1000 stores 4000, so failures before 4000 send nothing.
            if (entity.persistentData.func_74763_f("lastNotify.tool") < System.currentTimeMillis()) {
                // The message is sent only when field_72995_K is set, but the timestamp below is
                // written either way.
                if (entity.field_70170_p.field_72995_K) {
                    entity.func_145747_a(failure.failureText)
                }
                entity.persistentData.func_74772_a("lastNotify.tool", System.currentTimeMillis() + 3000)
            }

            return -1f
        }

        return 1f
    }

    override fun func_77644_a(
        stack: ItemStack,
        target: LivingEntity,
        attacker: LivingEntity
    ): Boolean {
        // Hitting an entity passes 2 here, while breaking a block passes 1.
        stack.func_222118_a(2, attacker) { }
        return true
    }

    override fun func_179218_a(
        stack: ItemStack,
        worldIn: World,
        state: BlockState,
        pos: BlockPos,
        entityLiving: LivingEntity
    ): Boolean {
        // Blocks whose func_185887_b value is exactly 0 cost nothing, and neither does the
        // field_72995_K side.
        if (!worldIn.field_72995_K && state.func_185887_b(worldIn, pos) != 0.0f) {
            stack.func_222118_a(1, entityLiving) { }
        }
        return true
    }
}
