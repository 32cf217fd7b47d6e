// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.placement.Placement): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.placement;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Here positions returns a List and takes no chunk generator, unlike Minecraft's getPositions,
 * which takes one and returns a Stream.
 */
public abstract class Placement<DC extends IPlacementConfig> extends ForgeRegistryEntry<Placement<?>> {
    public static final Placement<FrequencyConfig> field_215016_b = new Placement<FrequencyConfig>() {
        public List<BlockPos> positions(IWorld world, Random rand, FrequencyConfig config, BlockPos pos) {
            List<BlockPos> out = new ArrayList<>();
            for (int i = 0; i < config.field_202476_a; i++) out.add(top(world, rand, pos));
            return out;
        }
    };
    public static final Placement<FrequencyConfig> COUNT_TOP_SOLID = field_215016_b;
    public static final Placement<ChanceConfig> field_215026_l = new Placement<ChanceConfig>() {
        public List<BlockPos> positions(IWorld world, Random rand, ChanceConfig config, BlockPos pos) {
            List<BlockPos> out = new ArrayList<>();
            if (rand.nextFloat() < 1.0F / config.field_202477_a) out.add(top(world, rand, pos));
            return out;
        }
    };
    public static final Placement<ChanceConfig> CHANCE_TOP_SOLID_HEIGHTMAP = field_215026_l;
    public static final Placement<CountRangeConfig> field_215028_n = new Placement<CountRangeConfig>() {
        public List<BlockPos> positions(IWorld world, Random rand, CountRangeConfig config, BlockPos pos) {
            List<BlockPos> out = new ArrayList<>();
            for (int i = 0; i < config.field_202469_a; i++)
                out.add(pos.func_177982_a(rand.nextInt(16), rand.nextInt(config.field_202472_d - config.field_202471_c) + config.field_202470_b, rand.nextInt(16)));
            return out;
        }
    };
    public static final Placement<CountRangeConfig> COUNT_RANGE = field_215028_n;

    /** Where in the chunk at pos (its lowest corner) the feature is placed. */
    public abstract List<BlockPos> positions(IWorld world, Random rand, DC config, BlockPos pos);

    private static BlockPos top(IWorld world, Random rand, BlockPos pos) {
        return world.func_205770_a(Heightmap.Type.OCEAN_FLOOR_WG, pos.func_177982_a(rand.nextInt(16), 0, rand.nextInt(16)));
    }
}
