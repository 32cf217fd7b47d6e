// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.ChunkGenerator): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen;

public abstract class ChunkGenerator<C extends GenerationSettings> {
}
