// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.BlockPos): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

/**
 * Integer positions whose int add and offset helpers return the same instance for a zero change
 * and a new one otherwise; MutableBlockPos changes its coordinates in place.
 */
public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    public BlockPos(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }
    public BlockPos(Vec3d v) { this(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public BlockPos(net.minecraft.entity.Entity e) { this(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public BlockPos() { this(0, 0, 0); }
    public BlockPos func_177982_a(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public BlockPos add(int dx, int dy, int dz) { return func_177982_a(dx, dy, dz); }
    public BlockPos add(double dx, double dy, double dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public BlockPos func_177971_a(Vec3i v) { return func_177982_a(v.getX(), v.getY(), v.getZ()); }
    public BlockPos add(Vec3i v) { return func_177971_a(v); }
    public BlockPos func_177973_b(Vec3i v) { return func_177982_a(-v.getX(), -v.getY(), -v.getZ()); }
    public BlockPos subtract(Vec3i v) { return func_177973_b(v); }
    public BlockPos func_177972_a(Direction d) { return func_177967_a(d, 1); }
    public BlockPos offset(Direction d) { return func_177972_a(d); }
    public BlockPos func_177967_a(Direction d, int n) { return n == 0 ? this : func_177982_a(d.func_82601_c() * n, (d.name().equals("UP") ? 1 : d.name().equals("DOWN") ? -1 : 0) * n, d.func_82599_e() * n); }
    public BlockPos offset(Direction d, int n) { return func_177967_a(d, n); }
    public BlockPos func_177984_a() { return func_177981_b(1); }
    public BlockPos up() { return func_177984_a(); }
    public BlockPos func_177981_b(int n) { return func_177982_a(0, n, 0); }
    public BlockPos up(int n) { return func_177981_b(n); }
    public BlockPos func_177977_b() { return func_177979_c(1); }
    public BlockPos down() { return func_177977_b(); }
    public BlockPos func_177979_c(int n) { return func_177982_a(0, -n, 0); }
    public BlockPos down(int n) { return func_177979_c(n); }
    public BlockPos func_177978_c() { return func_177982_a(0, 0, -1); }
    public BlockPos north() { return func_177978_c(); }
    public BlockPos func_177968_d() { return func_177982_a(0, 0, 1); }
    public BlockPos south() { return func_177968_d(); }
    public BlockPos func_177976_e() { return func_177982_a(-1, 0, 0); }
    public BlockPos west() { return func_177976_e(); }
    public BlockPos func_177974_f() { return func_177982_a(1, 0, 0); }
    public BlockPos east() { return func_177974_f(); }
    public BlockPos func_190942_a(net.minecraft.util.Rotation rot) {
        switch (rot.name()) {
            case "CLOCKWISE_90": return new BlockPos(-getZ(), getY(), getX());
            case "CLOCKWISE_180": return new BlockPos(-getX(), getY(), -getZ());
            case "COUNTERCLOCKWISE_90": return new BlockPos(getZ(), getY(), -getX());
            default: return this;
        }
    }
    public BlockPos rotate(net.minecraft.util.Rotation rot) { return func_190942_a(rot); }
    public long func_218275_a() { return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getZ() & 0x3FFFFFFL) << 12 | ((long) getY() & 0xFFFL); }
    public long toLong() { return func_218275_a(); }
    public static BlockPos func_218283_e(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
    public BlockPos func_185334_h() { return this; }
    /**
     * Builds every position up front as its own BlockPos, with x outermost and z innermost, unlike
     * Minecraft, which yields one mutable position that changes on each step.
     */
    public static Iterable<BlockPos> func_218278_a(BlockPos a, BlockPos b) {
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++)
            for (int y = Math.min(a.getY(), b.getY()); y <= Math.max(a.getY(), b.getY()); y++)
                for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++) list.add(new BlockPos(x, y, z));
        return list;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { this(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos(BlockPos p) { this(p.getX(), p.getY(), p.getZ()); }
        public MutableBlockPos func_181079_c(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        public MutableBlockPos setPos(int x, int y, int z) { return func_181079_c(x, y, z); }
        public MutableBlockPos setPos(Vec3i v) { return func_181079_c(v.getX(), v.getY(), v.getZ()); }
        @Override public BlockPos func_185334_h() { return new BlockPos(getX(), getY(), getZ()); }
    }
}
