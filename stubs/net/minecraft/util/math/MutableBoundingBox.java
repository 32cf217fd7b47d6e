// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.MutableBoundingBox): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public class MutableBoundingBox {
    public int field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f;
    public MutableBoundingBox(int x1, int y1, int z1, int x2, int y2, int z2) { field_78897_a = x1; field_78895_b = y1; field_78896_c = z1; field_78893_d = x2; field_78894_e = y2; field_78892_f = z2; }
    public static MutableBoundingBox func_78887_a() { return new MutableBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE); }
    public boolean func_175898_b(Vec3i v) { return v.getX() >= field_78897_a && v.getX() <= field_78893_d && v.getZ() >= field_78896_c && v.getZ() <= field_78892_f && v.getY() >= field_78895_b && v.getY() <= field_78894_e; }
}
