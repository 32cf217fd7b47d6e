// Stand-in for Minecraft 1.14.4 (net.minecraft.block.FlowingFluidBlock): a plain replacement holding only what the game does with it (every placed fluid block is a source).
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class FlowingFluidBlock extends Block implements IBucketPickupHandler {
    private final Fluid fluid;

    public FlowingFluidBlock(Fluid fluid, Properties properties) { super(properties); this.fluid = fluid; }

    public Fluid getFluid() { return fluid; }

    public Fluid func_204508_a(IWorld world, BlockPos pos, BlockState state) {
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        return fluid;
    }
}
