// Stand-in for Minecraft 1.14.4 (net.minecraft.util.Direction): a plain replacement holding only what the mod calls.
package net.minecraft.util;

/**
 * Each direction stores its index, its opposite's index, a horizontal index and unit offsets;
 * index lookups wrap with a modulus, and up and down throw on the horizontal turns.
 */
public enum Direction implements IStringSerializable {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0), UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1), SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0), EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    private final int index, opposite, horizontalIndex, x, y, z;
    private final String name;
    private final Axis axis;
    private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    Direction(int index, int opposite, int horizontalIndex, String name, Axis axis, int x, int y, int z) {
        this.index = index; this.opposite = opposite; this.horizontalIndex = horizontalIndex; this.name = name; this.axis = axis; this.x = x; this.y = y; this.z = z;
    }
    public int func_176745_a() { return index; }
    public int getIndex() { return index; }
    public int func_176736_b() { return horizontalIndex; }
    public Direction func_176734_d() { return values()[opposite]; }
    public Direction getOpposite() { return func_176734_d(); }
    public Direction func_176746_e() {
        switch (this) { case NORTH: return EAST; case EAST: return SOUTH; case SOUTH: return WEST; case WEST: return NORTH; default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this); }
    }
    public Direction func_176735_f() {
        switch (this) { case NORTH: return WEST; case EAST: return NORTH; case SOUTH: return EAST; case WEST: return SOUTH; default: throw new IllegalStateException("Unable to get CCW facing of " + this); }
    }
    public int func_82601_c() { return x; }
    public int func_96559_d() { return y; }
    public int func_82599_e() { return z; }
    public int getXOffset() { return x; }
    public int getYOffset() { return y; }
    public int getZOffset() { return z; }
    public Axis func_176740_k() { return axis; }
    public Axis getAxis() { return axis; }
    public String func_176610_l() { return name; }
    public static Direction func_82600_a(int index) { return values()[Math.abs(index % 6)]; }
    public static Direction byIndex(int index) { return func_82600_a(index); }
    public static Direction func_176731_b(int horizontalIndex) { return HORIZONTALS[Math.abs(horizontalIndex % 4)]; }
    public static Direction func_176733_a(double angle) { return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3); }
    public float func_185119_l() { return (float) ((horizontalIndex & 3) * 90); }
    public static Direction func_211699_a(Axis axis, AxisDirection dir) {
        for (Direction d : values()) if (d.axis == axis && d.getAxisDirection() == dir) return d;
        throw new IllegalArgumentException("No such direction: " + axis + " " + dir);
    }
    public AxisDirection getAxisDirection() { return (x + y + z) > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE; }
    public AxisDirection func_176743_c() { return getAxisDirection(); }
    /**
     * Allocates a new vector on each call, unlike Minecraft, which returns the same stored vector
     * for a direction every time.
     */
    public net.minecraft.util.math.Vec3i func_176730_m() { return new net.minecraft.util.math.Vec3i(x, y, z); }
    public net.minecraft.util.math.Vec3i getDirectionVec() { return func_176730_m(); }
    @Override public String toString() { return name; }

    public enum Axis implements IStringSerializable, java.util.function.Predicate<Direction> {
        X("x"), Y("y"), Z("z");
        private final String name;
        Axis(String name) { this.name = name; }
        public String func_176610_l() { return name; }
        public boolean func_176722_c() { return this != Y; }
        public boolean isHorizontal() { return func_176722_c(); }
        public boolean func_200128_b() { return this == Y; }
        public boolean isVertical() { return func_200128_b(); }
        public boolean test(Direction d) { return d != null && d.func_176740_k() == this; }
        public int func_196052_a(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
        public double func_196051_a(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
        @Override public String toString() { return name; }
    }

    public enum AxisDirection {
        POSITIVE(1), NEGATIVE(-1);
        private final int offset;
        AxisDirection(int offset) { this.offset = offset; }
        public int func_179524_a() { return offset; }
        public int getOffset() { return offset; }
    }
}
