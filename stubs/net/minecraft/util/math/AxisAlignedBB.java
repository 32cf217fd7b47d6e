// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.AxisAlignedBB): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

/**
 * The constructor sorts each axis pair into min and max, and every offset, grow and expand builds
 * a new box through it, so boxes stay normalized even for negative amounts.
 */
public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;
    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2); field_72338_b = Math.min(y1, y2); field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2); field_72337_e = Math.max(y1, y2); field_72334_f = Math.max(z1, z2);
    }
    public AxisAlignedBB(BlockPos a, BlockPos b) { this(a.getX(), a.getY(), a.getZ(), b.getX(), b.getY(), b.getZ()); }
    public AxisAlignedBB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
    public AxisAlignedBB(Vec3d a, Vec3d b) { this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c); }
    public AxisAlignedBB func_186670_a(BlockPos p) { return func_72317_d(p.getX(), p.getY(), p.getZ()); }
    public AxisAlignedBB offset(BlockPos p) { return func_186670_a(p); }
    public AxisAlignedBB func_72317_d(double x, double y, double z) { return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z); }
    public AxisAlignedBB offset(double x, double y, double z) { return func_72317_d(x, y, z); }
    public AxisAlignedBB func_191194_a(Vec3d v) { return func_72317_d(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public AxisAlignedBB offset(Vec3d v) { return func_191194_a(v); }
    public AxisAlignedBB func_186662_g(double d) { return func_72314_b(d, d, d); }
    public AxisAlignedBB grow(double d) { return func_186662_g(d); }
    public AxisAlignedBB func_72314_b(double x, double y, double z) { return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z); }
    public AxisAlignedBB grow(double x, double y, double z) { return func_72314_b(x, y, z); }
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0), field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }
    public AxisAlignedBB func_216361_a(Vec3d v) { return func_72321_a(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public AxisAlignedBB expand(Vec3d v) { return func_216361_a(v); }
    public boolean func_72326_a(AxisAlignedBB o) { return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c; }
    public boolean func_72318_a(Vec3d v) { return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f; }
    public boolean contains(Vec3d v) { return func_72318_a(v); }
    public double func_72320_b() { return (field_72336_d - field_72340_a + field_72337_e - field_72338_b + field_72334_f - field_72339_c) / 3.0; }
    public Vec3d func_189972_c() { return new Vec3d((field_72340_a + field_72336_d) / 2, (field_72338_b + field_72337_e) / 2, (field_72339_c + field_72334_f) / 2); }
    public Vec3d getCenter() { return func_189972_c(); }
    @Override public String toString() { return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]"; }
}
