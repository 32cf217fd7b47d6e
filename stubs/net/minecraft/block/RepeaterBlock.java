// Stand-in for Minecraft 1.14.4 (net.minecraft.block.RepeaterBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * Holds the four properties but no timing: unlike the game's repeater, it never delays, passes or
 * locks a signal.
 */
public class RepeaterBlock extends Block {
    public static final DirectionProperty HORIZONTAL_FACING = BlockStateProperties.field_208157_J;
    public static final BooleanProperty field_196348_c = BlockStateProperties.field_208194_u;
    public static final BooleanProperty POWERED = field_196348_c;
    public static final BooleanProperty field_176411_a = BlockStateProperties.field_208187_n;
    public static final BooleanProperty LOCKED = field_176411_a;
    public static final IntegerProperty field_176410_b = BlockStateProperties.field_208180_g;
    public static final IntegerProperty DELAY = field_176410_b;
    public RepeaterBlock(Properties p) { super(p); }
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(HORIZONTAL_FACING, field_176410_b, field_176411_a, field_196348_c); }
}
