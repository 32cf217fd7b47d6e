// Stand-in for Minecraft 1.14.4 (net.minecraft.block.BushBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class BushBlock extends Block implements net.minecraftforge.common.IPlantable {
    public BushBlock(Properties p) { super(p); }
    public BlockState getPlant(IBlockReader world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        return state.func_177230_c() == this ? state : func_176223_P();
    }
}
