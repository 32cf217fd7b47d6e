// Stand-in for Minecraft 1.14.4 (net.minecraft.block.IBucketPickupHandler): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public interface IBucketPickupHandler {
    Fluid func_204508_a(IWorld world, BlockPos pos, BlockState state);
}
