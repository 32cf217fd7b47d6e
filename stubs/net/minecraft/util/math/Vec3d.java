// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.Vec3d): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public static final Vec3d ZERO = field_186680_a;
    public final double field_72450_a, field_72448_b, field_72449_c;
    public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }
    public Vec3d(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }
    public double getX() { return field_72450_a; }
    public double getY() { return field_72448_b; }
    public double getZ() { return field_72449_c; }
    public Vec3d func_178787_e(Vec3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vec3d add(Vec3d v) { return func_178787_e(v); }
    public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
    public Vec3d add(double x, double y, double z) { return func_72441_c(x, y, z); }
    public Vec3d func_178788_d(Vec3d v) { return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vec3d subtract(Vec3d v) { return func_178788_d(v); }
    public Vec3d func_178786_a(double x, double y, double z) { return func_72441_c(-x, -y, -z); }
    public Vec3d subtract(double x, double y, double z) { return func_178786_a(x, y, z); }
    public Vec3d func_72444_a(Vec3d v) { return v.func_178788_d(this); }
    public Vec3d func_186678_a(double f) { return func_216372_d(f, f, f); }
    public Vec3d scale(double f) { return func_186678_a(f); }
    public Vec3d func_216372_d(double x, double y, double z) { return new Vec3d(field_72450_a * x, field_72448_b * y, field_72449_c * z); }
    public Vec3d mul(double x, double y, double z) { return func_216372_d(x, y, z); }
    public Vec3d func_216369_h(Vec3d v) { return func_216372_d(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vec3d mul(Vec3d v) { return func_216369_h(v); }
    public double func_72433_c() { return Math.sqrt(func_189985_c()); }
    public double length() { return func_72433_c(); }
    public double func_189985_c() { return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c; }
    public Vec3d func_72432_b() { double l = func_72433_c(); return l < 1.0E-4 ? field_186680_a : new Vec3d(field_72450_a / l, field_72448_b / l, field_72449_c / l); }
    public double func_72430_b(Vec3d v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; }
    public Vec3d func_72431_c(Vec3d v) { return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b, field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c, field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a); }
    public double func_72436_e(Vec3d v) { double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c; return dx * dx + dy * dy + dz * dz; }
    public double func_72438_d(Vec3d v) { return Math.sqrt(func_72436_e(v)); }
    /**
     * Uses exact Math.cos and Math.sin, while Minecraft uses MathHelper's table-based
     * approximations, so results can differ slightly.
     */
    public Vec3d func_178789_a(float pitch) {
        double c = Math.cos(pitch), s = Math.sin(pitch);
        return new Vec3d(field_72450_a, field_72448_b * c + field_72449_c * s, field_72449_c * c - field_72448_b * s);
    }
    public Vec3d func_178785_b(float yaw) {
        double c = Math.cos(yaw), s = Math.sin(yaw);
        return new Vec3d(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
    }
    /**
     * Compares with ==, so 0.0 equals -0.0 and NaN never equals itself; Minecraft compares with
     * Double.compare, which does the reverse in both cases.
     */
    @Override public boolean equals(Object o) { return o instanceof Vec3d && ((Vec3d) o).field_72450_a == field_72450_a && ((Vec3d) o).field_72448_b == field_72448_b && ((Vec3d) o).field_72449_c == field_72449_c; }
    @Override public int hashCode() { return Double.hashCode(field_72450_a) * 961 + Double.hashCode(field_72448_b) * 31 + Double.hashCode(field_72449_c); }
    @Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
