// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.color.IBlockColor): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.color;

public interface IBlockColor {
    int getColor(net.minecraft.block.BlockState state, net.minecraft.world.IEnviromentBlockReader world, net.minecraft.util.math.BlockPos pos, int tintIndex);
}
