// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.shapes.VoxelShape): a plain replacement holding only what the mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    /**
     * Keeps the boxes exactly as given, overlaps and duplicates included, while Minecraft stores a
     * voxel grid, so its box list can differ.
     */
    final List<AxisAlignedBB> boxes = new ArrayList<>();
    public VoxelShape() {}
    public VoxelShape(List<AxisAlignedBB> boxes) { this.boxes.addAll(boxes); }
    public boolean func_197766_b() { return boxes.isEmpty(); }
    public boolean isEmpty() { return func_197766_b(); }
    public List<AxisAlignedBB> func_197756_d() { return new ArrayList<>(boxes); }
    public AxisAlignedBB func_197752_a() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AxisAlignedBB b = boxes.get(0);
        double x1 = b.field_72340_a, y1 = b.field_72338_b, z1 = b.field_72339_c, x2 = b.field_72336_d, y2 = b.field_72337_e, z2 = b.field_72334_f;
        for (AxisAlignedBB o : boxes) { x1 = Math.min(x1, o.field_72340_a); y1 = Math.min(y1, o.field_72338_b); z1 = Math.min(z1, o.field_72339_c); x2 = Math.max(x2, o.field_72336_d); y2 = Math.max(y2, o.field_72337_e); z2 = Math.max(z2, o.field_72334_f); }
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }
    public AxisAlignedBB getBoundingBox() { return func_197752_a(); }
}
