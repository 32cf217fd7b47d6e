// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.shapes.VoxelShapes): a plain replacement holding only what the mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    public static VoxelShape func_197880_a() { return new VoxelShape(); }
    public static VoxelShape empty() { return func_197880_a(); }
    public static VoxelShape func_197868_b() { return func_197873_a(0, 0, 0, 1, 1, 1); }
    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) { return func_197881_a(new AxisAlignedBB(x1, y1, z1, x2, y2, z2)); }
    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) { return func_197873_a(x1, y1, z1, x2, y2, z2); }
    public static VoxelShape func_197881_a(AxisAlignedBB b) { return new VoxelShape(Collections.singletonList(b)); }
    public static VoxelShape create(AxisAlignedBB b) { return func_197881_a(b); }
    /**
     * Just concatenates the two box lists, while Minecraft's union merges the shapes into one
     * voxel grid.
     */
    public static VoxelShape func_197872_a(VoxelShape a, VoxelShape b) { List<AxisAlignedBB> l = new ArrayList<>(a.boxes); l.addAll(b.boxes); return new VoxelShape(l); }
    public static VoxelShape or(VoxelShape a, VoxelShape... rest) { VoxelShape s = a; for (VoxelShape r : rest) s = func_197872_a(s, r); return s; }
}
