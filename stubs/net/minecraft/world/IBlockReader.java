// Stand-in for Minecraft 1.14.4 (net.minecraft.world.IBlockReader): a plain replacement holding only what the mod calls.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.*;

public interface IBlockReader {
    TileEntity func_175625_s(BlockPos pos);
    default TileEntity getTileEntity(BlockPos pos) { return func_175625_s(pos); }
    BlockState func_180495_p(BlockPos pos);
    default BlockState getBlockState(BlockPos pos) { return func_180495_p(pos); }
    default int func_201572_C() { return 15; }
    default int getMaxLightLevel() { return func_201572_C(); }
    default int func_217301_I() { return 256; }
    /**
     * Samples about 16 points per block of length, counts any non-air block as a full-cube hit and
     * treats every fluid mode but NONE alike; Minecraft walks each crossed block and tests its
     * real shape.
     */
    default BlockRayTraceResult func_217299_a(RayTraceContext ctx) {
        Vec3d start = ctx.func_222253_b(), end = ctx.func_222250_a(), d = end.func_178788_d(start);
        int steps = Math.max(1, (int) Math.ceil(d.func_72433_c() * 16));
        BlockPos last = new BlockPos(start);
        for (int i = 0; i <= steps; i++) {
            Vec3d p = start.func_178787_e(d.func_186678_a(i / (double) steps));
            BlockPos pos = new BlockPos(p);
            BlockState state = func_180495_p(pos);
            if (state != null && !state.func_196958_f() && (ctx.getFluidMode() != RayTraceContext.FluidMode.NONE || !state.func_185904_a().func_76224_d())) {
                Direction face = Direction.UP;
                int dx = pos.getX() - last.getX(), dy = pos.getY() - last.getY(), dz = pos.getZ() - last.getZ();
                if (dx > 0) face = Direction.WEST; else if (dx < 0) face = Direction.EAST;
                else if (dz > 0) face = Direction.NORTH; else if (dz < 0) face = Direction.SOUTH;
                else if (dy > 0) face = Direction.DOWN;
                return new BlockRayTraceResult(p, face, pos, false);
            }
            last = pos;
        }
        // Always reports UP on a miss, while Minecraft takes the face from the ray's direction.
        return BlockRayTraceResult.func_216352_a(end, Direction.UP, new BlockPos(end));
    }
    default BlockRayTraceResult rayTraceBlocks(RayTraceContext ctx) { return func_217299_a(ctx); }
}
