// Stand-in for Minecraft 1.14.4 (net.minecraft.block.DoorBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class DoorBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    public static final BooleanProperty field_176519_b = BlockStateProperties.field_208193_t;
    public static final BooleanProperty OPEN = field_176519_b;
    public DoorBlock(Properties p) { super(p); }
    /**
     * Only facing and open; the real door also has half, hinge, powered.
     */
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(FACING, field_176519_b); }
}
