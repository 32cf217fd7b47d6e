// Stand-in for Minecraft 1.14.4 (net.minecraft.world.IEnviromentBlockReader): a plain replacement holding only what the mod calls.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public interface IEnviromentBlockReader extends IBlockReader {
    Biome func_180494_b(BlockPos pos);
    default Biome getBiome(BlockPos pos) { return func_180494_b(pos); }
}
