// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.Vec3i): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i NULL_VECTOR = new Vec3i(0, 0, 0);
    int x, y, z;
    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public Vec3i(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public double func_177951_i(Vec3i o) { return distanceSq(o.getX(), o.getY(), o.getZ(), false); }
    public double distanceSq(Vec3i o) { return func_177951_i(o); }
    public double distanceSq(double px, double py, double pz, boolean center) {
        double c = center ? 0.5 : 0.0, dx = x + c - px, dy = y + c - py, dz = z + c - pz;
        return dx * dx + dy * dy + dz * dz;
    }
    public int compareTo(Vec3i o) { return getY() != o.getY() ? Integer.compare(getY(), o.getY()) : getZ() != o.getZ() ? Integer.compare(getZ(), o.getZ()) : Integer.compare(getX(), o.getX()); }
    @Override public boolean equals(Object o) { return o instanceof Vec3i && ((Vec3i) o).getX() == getX() && ((Vec3i) o).getY() == getY() && ((Vec3i) o).getZ() == getZ(); }
    @Override public int hashCode() { return (getY() + getZ() * 31) * 31 + getX(); }
    /**
     * Prints [x, y, z], while Minecraft's Vec3i prints a Guava toStringHelper form with named x, y
     * and z fields.
     */
    @Override public String toString() { return "[" + getX() + ", " + getY() + ", " + getZ() + "]"; }
}
