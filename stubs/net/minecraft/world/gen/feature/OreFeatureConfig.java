// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.OreFeatureConfig): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class OreFeatureConfig implements IFeatureConfig {
    public final FillerBlockType field_202441_a;
    public final int field_202442_b;
    public final BlockState field_202443_c;
    public OreFeatureConfig(FillerBlockType target, BlockState state, int size) { field_202441_a = target; field_202443_c = state; field_202442_b = size; }
    /**
     * Ignores the dynamic and always gives this fixed config, unlike Minecraft, which reads
     * target, state and size from it.
     */
    public static OreFeatureConfig func_214641_a(Dynamic<?> dynamic) { return new OreFeatureConfig(FillerBlockType.NATURAL_STONE, Blocks.field_150348_b.func_176223_P(), 8); }
    public enum FillerBlockType {
        NATURAL_STONE(s -> s.func_177230_c() == Blocks.field_150348_b || s.func_177230_c() == Blocks.field_196650_c || s.func_177230_c() == Blocks.field_196654_e || s.func_177230_c() == Blocks.field_196656_g),
        NETHERRACK(s -> s.func_177230_c() == Blocks.field_150424_aL);
        private final Predicate<BlockState> predicate;
        FillerBlockType(Predicate<BlockState> predicate) { this.predicate = predicate; }
        public Predicate<BlockState> func_214738_b() { return predicate; }
    }
}
