// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.placement.Placement): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.placement;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Placement<DC extends IPlacementConfig> extends ForgeRegistryEntry<Placement<?>> {
    public static final Placement<FrequencyConfig> field_215016_b = new Placement<FrequencyConfig>() {};
    public static final Placement<FrequencyConfig> COUNT_TOP_SOLID = field_215016_b;
    public static final Placement<ChanceConfig> field_215026_l = new Placement<ChanceConfig>() {};
    public static final Placement<ChanceConfig> CHANCE_TOP_SOLID_HEIGHTMAP = field_215026_l;
    public static final Placement<CountRangeConfig> field_215028_n = new Placement<CountRangeConfig>() {};
    public static final Placement<CountRangeConfig> COUNT_RANGE = field_215028_n;
}
