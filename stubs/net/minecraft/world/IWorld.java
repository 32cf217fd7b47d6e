// Stand-in for Minecraft 1.14.4 (net.minecraft.world.IWorld): a plain replacement holding only what the mod calls.
package net.minecraft.world;

public interface IWorld extends IWorldReader, net.minecraft.world.gen.IWorldGenerationReader {
}
