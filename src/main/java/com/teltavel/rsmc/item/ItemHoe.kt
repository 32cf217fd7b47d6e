/*
 * A hoe that converts the clicked block through the mappings table once its skill requirements
 * pass. Each mapped block is replaced by its paired block, and a non-empty paired stack goes to
 * the player. The block change, the stack damage and the requirement application run only on the
 * server, while the sound plays on both sides. getBaseItem exposes the wrapped item for
 * DecoratableItem.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils
import kotlin.Pair
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResultType
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class ItemHoe(properties: Properties, private val baseItem: Item, private val requirements: SkillRequirements) : Item(properties), DecoratableItem {
    override fun getBaseItem(stack: ItemStack): Item = baseItem
    override fun func_195939_a(context: ItemUseContext): ActionResultType {
        // Uses without a player pass at once, since requirements are checked against a player.
        val player = context.func_195999_j() ?: return ActionResultType.PASS
        val world = context.func_195991_k()
        val failure = requirements.getFailedRequirement(player)
        if (failure != null) {
            if (!world.field_72995_K) {
                player.func_145747_a(failure.failureText)
            }
            return ActionResultType.PASS
        }
        val pos = context.func_195995_a()
        val state = world.func_180495_p(pos)
        val block = state.func_177230_c()
        // Unmapped blocks end the use with PASS before any sound, drop or block change.
        val (convertTo, newItem) = mappings[block] ?: return ActionResultType.PASS
        // An empty paired stack means nothing is given, and only the server hands out items.
        if(!newItem.func_190926_b() && !world.field_72995_K) {
            val stack = newItem.func_77946_l()
            InventoryUtils.addPlayerItem(player, stack, true)
        }
        world.func_184133_a(player, pos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0f, 1.0f)
        if (!world.field_72995_K) {
            world.func_180501_a(pos, convertTo.func_176223_P(), 11)
            context.func_195996_i().func_222118_a(1, player) { it.func_213334_d(context.func_221531_n()) }
            // Requirements are applied once per successful use, after the block has changed, with
            // no amount passed.
            requirements.applyAll(player)
        }
        return ActionResultType.SUCCESS
    }


    private fun tryHoeGrass(block: Block, world: World, pos: BlockPos): Boolean {
        if(block != Blocks.field_196658_i) return false
        val dirt = Blocks.field_150346_d
        world.func_180501_a(pos, dirt.func_176223_P(), 11)
        return true
    }

    /**
     * mappings pairs each block with the block it becomes and the stack given to the player. Every
     * entry from ItemFactories.compostBlocks maps to the same replacement with an empty stack.
     * These entries are spread in after the two fixed ones, so a compost block equal to a fixed
     * key would override it.
     */
    private val mappings = hashMapOf(
        Blocks.field_196658_i to Pair(Blocks.field_150346_d, ItemStack.field_190927_a),
        Blocks.field_150346_d to Pair(Blocks.field_150350_a, ItemStack(Blocks.field_150346_d)),
        *ItemFactories.compostBlocks.map { Pair(it, Pair(Blocks.field_150350_a, ItemStack.field_190927_a)) }.toTypedArray()
    )
}
