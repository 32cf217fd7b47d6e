// Stand-in for Minecraft 1.14.4 (net.minecraft.block.StairsBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.Half;
import net.minecraft.state.properties.StairsShape;

public class StairsBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    public static final EnumProperty<Half> field_176308_b = BlockStateProperties.field_208164_Q;
    public static final EnumProperty<Half> HALF = field_176308_b;
    public static final EnumProperty<StairsShape> field_176310_M = BlockStateProperties.field_208146_au;
    public static final EnumProperty<StairsShape> SHAPE = field_176310_M;
    /**
     * The model state is dropped; the game's stairs keep it.
     */
    public StairsBlock(BlockState modelState, Properties p) { super(p); }
    /**
     * No waterlogged property, unlike the game's stairs.
     */
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(FACING, field_176308_b, field_176310_M); }
}
