// Stand-in for Minecraft 1.14.4 (net.minecraft.world.dimension.Dimension): a plain replacement holding only what the mod calls.
package net.minecraft.world.dimension;

import net.minecraft.world.World;

public class Dimension {
    protected final World field_76579_a;
    private final DimensionType type;
    public Dimension(World world, DimensionType type) { field_76579_a = world; this.type = type; }
    public DimensionType func_186058_p() { return type; }
    public DimensionType getType() { return func_186058_p(); }
    public boolean func_76569_d() { return type == DimensionType.field_223227_a_; }
    public World getWorld() { return field_76579_a; }
}
