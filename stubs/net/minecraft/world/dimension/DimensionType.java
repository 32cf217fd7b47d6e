// Stand-in for Minecraft 1.14.4 (net.minecraft.world.dimension.DimensionType): a plain replacement holding only what the mod calls.
package net.minecraft.world.dimension;

public class DimensionType {
    public static final DimensionType field_223227_a_ = new DimensionType(0, "overworld");
    public static final DimensionType OVERWORLD = field_223227_a_;
    public static final DimensionType field_223228_b_ = new DimensionType(-1, "the_nether");
    public static final DimensionType THE_NETHER = field_223228_b_;
    public static final DimensionType field_223229_c_ = new DimensionType(1, "the_end");
    public static final DimensionType THE_END = field_223229_c_;
    private final int id;
    private final String name;
    public DimensionType(int id, String name) { this.id = id; this.name = name; }
    public int func_186068_a() { return id; }
    public int getId() { return id; }
    @Override public String toString() { return name; }
}
