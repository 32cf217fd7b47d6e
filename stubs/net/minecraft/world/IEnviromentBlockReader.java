// Stand-in for Minecraft 1.14.4 (net.minecraft.world.IEnviromentBlockReader): a plain replacement holding only what the mod calls.
package net.minecraft.world;

public interface IEnviromentBlockReader extends IBlockReader {
}
