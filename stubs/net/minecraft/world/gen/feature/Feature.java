// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.Feature): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import java.util.Random;
import java.util.function.Function;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.IWorldGenerationReader;

public abstract class Feature<FC extends IFeatureConfig> extends net.minecraftforge.registries.ForgeRegistryEntry<Feature<?>> {
    public static final Feature<OreFeatureConfig> field_202290_aj = new OreFeature(OreFeatureConfig::func_214641_a);
    public static final Feature<OreFeatureConfig> ORE = field_202290_aj;
    private final Function<Dynamic<?>, ? extends FC> configFactory;
    protected final boolean doBlockNotify;
    public Feature(Function<Dynamic<?>, ? extends FC> configFactory) { this(configFactory, false); }
    public Feature(Function<Dynamic<?>, ? extends FC> configFactory, boolean doBlockNotify) { this.configFactory = configFactory; this.doBlockNotify = doBlockNotify; }
    public FC func_214470_a(Dynamic<?> dynamic) { return configFactory.apply(dynamic); }
    public ConfiguredFeature<?> func_225566_b_(FC config) { return new ConfiguredFeature<>(this, config); }
    protected void func_202278_a(IWorldGenerationReader world, BlockPos pos, BlockState state) { world.func_180501_a(pos, state, doBlockNotify ? 3 : 2); }
    protected void setBlockState(IWorldGenerationReader world, BlockPos pos, BlockState state) { func_202278_a(world, pos, state); }
    public abstract boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, FC config);
    public boolean place(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, FC config) { return func_212245_a(world, generator, rand, pos, config); }
}
