// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.placement.ChanceConfig): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.placement;

public class ChanceConfig implements IPlacementConfig {
    public final int field_202477_a;
    public ChanceConfig(int chance) { field_202477_a = chance; }
}
