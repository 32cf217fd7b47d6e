// Stand-in for Minecraft 1.14.4 (net.minecraft.block.RotatedPillarBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;

/**
 * Unlike the game's pillar block, this stub does not override placement to take the axis from the
 * clicked face.
 */
public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> field_176298_M = BlockStateProperties.field_208148_A;
    public static final EnumProperty<Direction.Axis> AXIS = field_176298_M;
    public RotatedPillarBlock(Properties p) { super(p); func_180632_j(func_176223_P().func_206870_a(field_176298_M, Direction.Axis.Y)); }
    @Override public BlockState func_185499_a(BlockState state, Rotation rot) {
        if ((rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90) && state.func_196959_b(field_176298_M)) {
            Direction.Axis a = state.func_177229_b(field_176298_M);
            if (a == Direction.Axis.X) return state.func_206870_a(field_176298_M, Direction.Axis.Z);
            if (a == Direction.Axis.Z) return state.func_206870_a(field_176298_M, Direction.Axis.X);
        }
        return state;
    }
    @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176298_M); }
}
