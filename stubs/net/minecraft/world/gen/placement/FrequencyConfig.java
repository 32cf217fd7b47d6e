// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.placement.FrequencyConfig): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.placement;

public class FrequencyConfig implements IPlacementConfig {
    public final int field_202476_a;
    public FrequencyConfig(int count) { field_202476_a = count; }
}
