// Stand-in for Minecraft 1.14.4 (net.minecraft.block.ComparatorBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.ComparatorMode;

public class ComparatorBlock extends Block {
    public static final DirectionProperty HORIZONTAL_FACING = BlockStateProperties.field_208157_J;
    public static final BooleanProperty field_196348_c = BlockStateProperties.field_208194_u;
    public static final BooleanProperty POWERED = field_196348_c;
    public static final EnumProperty<ComparatorMode> field_176463_b = BlockStateProperties.field_208176_ax;
    public static final EnumProperty<ComparatorMode> MODE = field_176463_b;
    /**
     * No default state is set here, so it stays the container's base state. The real comparator
     * defaults to facing north, unpowered, in compare mode.
     */
    public ComparatorBlock(Properties p) { super(p); }
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(HORIZONTAL_FACING, field_176463_b, field_196348_c); }
}
