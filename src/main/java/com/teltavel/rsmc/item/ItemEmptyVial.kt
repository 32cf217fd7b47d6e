/*
 * Fills empty vials from a fluid source block the player is looking at. The use handler ray-traces
 * for source fluids, runs two permission checks on the hit position, then asks the block, if it is
 * an IBucketPickupHandler, to give up its fluid. Only when both the fluid at that position and the
 * fluid returned are Fluids.field_204546_a does it record a stat, play a sound and return
 * liquid-water vials in place of the held stack.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.block.IBucketPickupHandler
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.fluid.Fluid
import net.minecraft.fluid.Fluids
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stats
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.RayTraceContext
import net.minecraft.world.World

class ItemEmptyVial(properties: Properties) : Item(properties) {

    override fun func_77659_a(
        worldIn: World,
        playerIn: PlayerEntity,
        handIn: Hand
    ): ActionResult<ItemStack> {
        val itemstack: ItemStack = playerIn.func_184586_b(handIn)
        // SOURCE_ONLY lets source fluid blocks, not flowing fluid, register as a hit.
        val blockraytraceresult = func_219968_a(
            worldIn,
            playerIn,
            RayTraceContext.FluidMode.SOURCE_ONLY
        )
        // Any result that is not a block hit yields PASS rather than FAIL.
        if (blockraytraceresult is BlockRayTraceResult) {
            val blockpos = blockraytraceresult.func_216350_a()
            // FAIL if either check on the hit position, face and held stack refuses the player.
            if (!worldIn.func_175660_a(
                    playerIn,
                    blockpos
                ) || !playerIn.func_175151_a(blockpos, blockraytraceresult.func_216354_b(), itemstack)
            ) {
                return ActionResult.newResult(ActionResultType.FAIL, itemstack)
            } else {
                val blockstate = worldIn.func_180495_p(blockpos)
                val block = blockstate.func_177230_c()
                if (block is IBucketPickupHandler && worldIn.func_204610_c(blockpos).func_206886_c() === Fluids.field_204546_a) {
                    // The pickup call happens first, and the fluid it returns is what the next
                    // comparison tests.
                    val fluid: Fluid = block.func_204508_a(worldIn, blockpos, blockstate)
                    if (fluid !== Fluids.field_204546_a) {
                        return ActionResult<ItemStack>(
                            ActionResultType.FAIL, itemstack
                        )
                    } else {
                        playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this))
                        playerIn.func_184185_a(SoundEvents.field_187615_H, 1.0f, 1.0f)
                        // The whole held stack is converted at once: 5 empty vials become 5
                        // liquid-water items, which replace the held stack.
                        val filledVials = ItemStack(ItemLibrary.item_liquid_water, itemstack.func_190916_E())
                        // Only when worldIn.field_72995_K is false is the player cast to
                        // ServerPlayerEntity and the trigger fired, with a single liquid-water
                        // stack rather than the full count.
                        if (!worldIn.field_72995_K) {
                            CriteriaTriggers.field_204813_j.func_204817_a(
                                (playerIn as ServerPlayerEntity),
                                ItemStack(ItemLibrary.item_liquid_water)
                            )
                        }
                        return ActionResult.newResult(ActionResultType.SUCCESS, filledVials)
                    }
                } else {
                    return ActionResult.newResult(ActionResultType.FAIL, itemstack)
                }
            }
        } else
            return ActionResult.newResult(ActionResultType.PASS, itemstack)
    }
}
