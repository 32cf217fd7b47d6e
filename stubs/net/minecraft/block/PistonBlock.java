// Stand-in for Minecraft 1.14.4 (net.minecraft.block.PistonBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * State and sticky flag only; unlike the game's piston, it never extends or pushes blocks.
 */
public class PistonBlock extends Block {
    public static final DirectionProperty field_176387_N = BlockStateProperties.field_208155_H;
    public static final DirectionProperty FACING = field_176387_N;
    public static final BooleanProperty field_176320_b = BlockStateProperties.field_208181_h;
    public static final BooleanProperty EXTENDED = field_176320_b;
    private final boolean sticky;
    public PistonBlock(boolean sticky, Properties p) { super(p); this.sticky = sticky; }
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176387_N, field_176320_b); }
}
