// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.IWorldGenerationReader): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen;

import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldGenerationReader {
    boolean func_217375_a(BlockPos pos, Predicate<BlockState> predicate);
    default boolean hasBlockState(BlockPos pos, Predicate<BlockState> predicate) { return func_217375_a(pos, predicate); }
    boolean func_180501_a(BlockPos pos, BlockState state, int flags);
    default boolean setBlockState(BlockPos pos, BlockState state, int flags) { return func_180501_a(pos, state, flags); }
    boolean func_217377_a(BlockPos pos, boolean isMoving);
    default boolean removeBlock(BlockPos pos, boolean isMoving) { return func_217377_a(pos, isMoving); }
    BlockPos func_205770_a(Heightmap.Type type, BlockPos pos);
}
