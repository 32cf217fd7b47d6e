// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.BlockRayTraceResult): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

/**
 * Records a hit block, face and inside flag; func_216352_a builds a miss, which func_216346_c
 * reports as MISS.
 */
public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean miss, inside;
    public BlockRayTraceResult(Vec3d hit, Direction face, BlockPos pos, boolean inside) { this(false, hit, face, pos, inside); }
    protected BlockRayTraceResult(boolean miss, Vec3d hit, Direction face, BlockPos pos, boolean inside) { super(hit); this.miss = miss; this.face = face; this.pos = pos; this.inside = inside; }
    public static BlockRayTraceResult func_216352_a(Vec3d hit, Direction face, BlockPos pos) { return new BlockRayTraceResult(true, hit, face, pos, false); }
    public BlockPos func_216350_a() { return pos; }
    public BlockPos getPos() { return func_216350_a(); }
    public Direction func_216354_b() { return face; }
    public Direction getFace() { return func_216354_b(); }
    public boolean func_216353_d() { return inside; }
    public Type func_216346_c() { return miss ? Type.MISS : Type.BLOCK; }
}
