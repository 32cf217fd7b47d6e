// Stand-in for Minecraft 1.14.4 (net.minecraft.block.LeverBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * No activation handling: unlike the game's lever, using this block does not toggle powered or
 * emit redstone.
 */
public class LeverBlock extends Block {
    public static final DirectionProperty HORIZONTAL_FACING = BlockStateProperties.field_208157_J;
    public static final EnumProperty<AttachFace> field_196366_M = BlockStateProperties.field_208158_K;
    public static final EnumProperty<AttachFace> FACE = field_196366_M;
    public static final BooleanProperty field_176359_b = BlockStateProperties.field_208194_u;
    public static final BooleanProperty POWERED = field_176359_b;
    public LeverBlock(Properties p) { super(p); }
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(HORIZONTAL_FACING, field_196366_M, field_176359_b); }
}
