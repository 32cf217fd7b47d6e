// Stand-in for Minecraft 1.14.4 (net.minecraft.world.IWorldReader): a plain replacement holding only what the mod calls.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IEnviromentBlockReader {
    default boolean func_175623_d(BlockPos pos) { BlockState s = func_180495_p(pos); return s == null || s.func_196958_f(); }
    default boolean isAirBlock(BlockPos pos) { return func_175623_d(pos); }
    /**
     * Always 15 here; Minecraft computes the light at pos.
     */
    default int func_201696_r(BlockPos pos) { return 15; }
    default int getLight(BlockPos pos) { return func_201696_r(pos); }
    int func_201676_a(Heightmap.Type type, int x, int z);
    default int getHeight(Heightmap.Type type, int x, int z) { return func_201676_a(type, x, z); }
    default BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) { return new BlockPos(pos.getX(), func_201676_a(type, pos.getX(), pos.getZ()), pos.getZ()); }
    default BlockPos getHeight(Heightmap.Type type, BlockPos pos) { return func_205770_a(type, pos); }
    boolean func_201670_d();
    default boolean isRemote() { return func_201670_d(); }
    Dimension func_201675_m();
    default Dimension getDimension() { return func_201675_m(); }
    default int func_217301_I() { return 256; }
    /**
     * Always true here; Minecraft checks that the chunks around center are loaded.
     */
    default boolean isAreaLoaded(BlockPos center, int range) { return true; }
    default boolean func_217351_c(AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState s = func_180495_p(p);
                    // Any non-empty collision shape blocks, even one not touching the box;
                    // Minecraft tests real overlap.
                    if (s != null && !s.func_196958_f() && !s.func_196952_d(this, p).func_197766_b()) return false;
                }
        return true;
    }
    default boolean areCollisionShapesEmpty(AxisAlignedBB box) { return func_217351_c(box); }
}
