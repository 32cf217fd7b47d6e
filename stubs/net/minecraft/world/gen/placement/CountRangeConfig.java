// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.placement.CountRangeConfig): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.placement;

public class CountRangeConfig implements IPlacementConfig {
    public final int field_202469_a, field_202470_b, field_202471_c, field_202472_d;
    public CountRangeConfig(int count, int bottomOffset, int topOffset, int maximum) { field_202469_a = count; field_202470_b = bottomOffset; field_202471_c = topOffset; field_202472_d = maximum; }
}
