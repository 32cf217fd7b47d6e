// Stand-in for Forge 28 (net.minecraftforge.common.IPlantable): a plain replacement holding only what the mod calls.
package net.minecraftforge.common;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public interface IPlantable {
    BlockState getPlant(IBlockReader world, BlockPos pos);
}
