// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.AbstractTreeFeature): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import java.util.*;
import java.util.function.Function;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.IWorldGenerationReader;
import net.minecraftforge.common.IPlantable;

public abstract class AbstractTreeFeature<T extends IFeatureConfig> extends Feature<T> {
    protected IPlantable sapling = (IPlantable) Blocks.field_196674_t;
    public AbstractTreeFeature(Function<Dynamic<?>, ? extends T> configFactory, boolean doBlockNotify) { super(configFactory, doBlockNotify); }
    public AbstractTreeFeature<T> setSapling(IPlantable sapling) { this.sapling = sapling; return this; }
    protected void setDirtAt(IWorldGenerationReader world, BlockPos pos, BlockPos origin) {
        if (!world.func_217375_a(pos, s -> s.func_177230_c() == Blocks.field_150346_d)) world.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 3);
    }
    public abstract boolean func_208519_a(Set<BlockPos> changedBlocks, IWorldGenerationReader world, Random rand, BlockPos pos, MutableBoundingBox box);
    /**
     * Unlike Minecraft, the set of changed blocks is dropped after placing, so leaf distances are
     * not recomputed for the new tree.
     */
    public final boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, T config) {
        return func_208519_a(new HashSet<>(), world, rand, pos, MutableBoundingBox.func_78887_a());
    }
}
