// Stand-in for Minecraft 1.14.4 (net.minecraft.block.PistonHeadBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.PistonType;

public class PistonHeadBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.field_208155_H;
    public static final EnumProperty<PistonType> field_176325_b = BlockStateProperties.field_208177_ay;
    public static final EnumProperty<PistonType> TYPE = field_176325_b;
    public PistonHeadBlock(Properties p) { super(p); }
    /**
     * Only facing and type; the game's piston head also has a short property.
     */
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(FACING, field_176325_b); }
}
