// Stand-in for Minecraft 1.14.4 (net.minecraft.world.biome.Biome): a plain replacement holding only what the mod calls.
package net.minecraft.world.biome;

import java.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;

public abstract class Biome extends net.minecraftforge.registries.ForgeRegistryEntry<Biome> {
    protected final String name;
    protected final float temperature, downfall;
    protected final Map<GenerationStage.Decoration, List<ConfiguredFeature<?>>> features = new EnumMap<>(GenerationStage.Decoration.class);
    protected Biome(String name, float temperature, float downfall) {
        this.name = name; this.temperature = temperature; this.downfall = downfall;
        for (GenerationStage.Decoration d : GenerationStage.Decoration.values()) features.put(d, new ArrayList<>());
    }
    public static <F extends IFeatureConfig, D extends IPlacementConfig> ConfiguredFeature<?> func_222280_a(Feature<F> feature, F config, Placement<D> placement, D placementConfig) { return new ConfiguredFeature<>(feature, config, placement, placementConfig); }
    public void func_203611_a(GenerationStage.Decoration stage, ConfiguredFeature<?> feature) { features.get(stage).add(feature); }
    public List<ConfiguredFeature<?>> func_203607_a(GenerationStage.Decoration stage) { return features.get(stage); }
    public List<ConfiguredFeature<?>> getFeatures(GenerationStage.Decoration stage) { return func_203607_a(stage); }
    public float func_185353_n() { return temperature; }
    /**
     * Unlike Minecraft, the drop above y 64 has no noise term: at y 94 with temperature 0.8 this
     * gives 0.8 - 30 * 0.05 / 30 = 0.75.
     */
    public float func_180626_a(BlockPos pos) { return pos.getY() > 64 ? temperature - (pos.getY() - 64) * 0.05f / 30.0f : temperature; }
    public float func_76727_i() { return downfall; }
    public String getTranslationKey() { return "biome.minecraft." + name; }
    public net.minecraft.util.text.ITextComponent func_205403_k() { return new net.minecraft.util.text.TranslationTextComponent(getTranslationKey()); }
    public net.minecraft.util.text.ITextComponent getDisplayName() { return func_205403_k(); }
    @Override public String toString() { return name; }
}
