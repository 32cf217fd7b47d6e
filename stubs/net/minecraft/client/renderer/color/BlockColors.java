// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.color.BlockColors): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IEnviromentBlockReader;

public class BlockColors {
    /**
     * Starts empty, whereas Minecraft's factory registers vanilla tints like grass and leaves.
     */
    private final Map<Block, IBlockColor> colors = new HashMap<>();
    public int func_216860_a(BlockState state, IEnviromentBlockReader world, BlockPos pos, int tintIndex) {
        IBlockColor color = colors.get(state.func_177230_c());
        return color == null ? -1 : color.getColor(state, world, pos, tintIndex);
    }
    public void func_186722_a(IBlockColor blockColor, Block... blocks) {
        for (Block block : blocks) colors.put(block, blockColor);
    }
}
