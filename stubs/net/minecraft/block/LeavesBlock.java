// Stand-in for Minecraft 1.14.4 (net.minecraft.block.LeavesBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.BlockRenderLayer;

/**
 * Lacks the game's ticks and neighbour updates, so distance never changes here and leaves never
 * decay.
 */
public class LeavesBlock extends Block {
    public static final IntegerProperty field_208494_a = BlockStateProperties.field_208514_aq;
    public static final IntegerProperty DISTANCE = field_208494_a;
    public static final BooleanProperty field_208495_b = BlockStateProperties.field_208194_v;
    public static final BooleanProperty PERSISTENT = field_208495_b;
    public LeavesBlock(Properties p) { super(p); func_180632_j(func_176223_P().func_206870_a(field_208494_a, 7).func_206870_a(field_208495_b, false)); }
    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_208494_a, field_208495_b); }
}
