// Stand-in for Minecraft 1.14.4 (net.minecraft.block.SaplingBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class SaplingBlock extends BushBlock implements IGrowable {
    public static final IntegerProperty field_176479_b = BlockStateProperties.field_208136_ak;
    public static final IntegerProperty STAGE = field_176479_b;
    public SaplingBlock(Properties p) { super(p); }
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176479_b); }
    public boolean func_176473_a(IBlockReader world, BlockPos pos, BlockState state, boolean isClient) { return true; }
    public boolean func_180670_a(World world, Random rand, BlockPos pos, BlockState state) { return rand.nextFloat() < 0.45f; }
    /**
     * Stage 0 steps the stage as in the game; at stage 1 the game grows a tree, this does nothing.
     */
    public void func_176474_b(World world, Random rand, BlockPos pos, BlockState state) {
        if (state.func_177229_b(field_176479_b) == 0) world.func_180501_a(pos, state.func_177231_a(field_176479_b), 4);
    }
}
