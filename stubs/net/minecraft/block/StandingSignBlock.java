// Stand-in for Minecraft 1.14.4 (net.minecraft.block.StandingSignBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class StandingSignBlock extends Block {
    public static final IntegerProperty field_176413_a = BlockStateProperties.field_208138_am;
    public static final IntegerProperty ROTATION = field_176413_a;
    public StandingSignBlock(Properties p) { super(p); }
    @Override public boolean hasTileEntity(BlockState state) { return true; }
    @Override public net.minecraft.tileentity.TileEntity createTileEntity(BlockState state, net.minecraft.world.IBlockReader world) { return new net.minecraft.tileentity.SignTileEntity(); }
    /**
     * Only rotation is registered; the game's standing sign also has a waterlogged property.
     */
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176413_a); }
}
