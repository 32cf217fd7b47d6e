// Stand-in for Minecraft 1.14.4 (net.minecraft.state.properties.BlockStateProperties): a plain replacement holding only what the mod calls.
package net.minecraft.state.properties;

import net.minecraft.state.*;
import net.minecraft.util.Direction;

public class BlockStateProperties {
    public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("powered");
    public static final BooleanProperty POWERED = field_208194_u;
    public static final BooleanProperty field_208193_t = BooleanProperty.func_177716_a("open");
    public static final BooleanProperty OPEN = field_208193_t;
    public static final BooleanProperty field_208181_h = BooleanProperty.func_177716_a("extended");
    public static final BooleanProperty EXTENDED = field_208181_h;
    public static final BooleanProperty field_208187_n = BooleanProperty.func_177716_a("locked");
    public static final BooleanProperty LOCKED = field_208187_n;
    public static final BooleanProperty field_208198_y = BooleanProperty.func_177716_a("waterlogged");
    public static final BooleanProperty WATERLOGGED = field_208198_y;
    public static final BooleanProperty field_208194_v = BooleanProperty.func_177716_a("persistent");
    public static final BooleanProperty PERSISTENT = field_208194_v;
    public static final EnumProperty<Direction.Axis> field_208148_A = EnumProperty.func_177709_a("axis", Direction.Axis.class);
    public static final EnumProperty<Direction.Axis> AXIS = field_208148_A;
    public static final DirectionProperty field_208155_H = DirectionProperty.func_196962_a("facing", Direction.values());
    public static final DirectionProperty FACING = field_208155_H;
    public static final DirectionProperty field_208157_J = DirectionProperty.func_196962_a("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final DirectionProperty HORIZONTAL_FACING = field_208157_J;
    public static final EnumProperty<AttachFace> field_208158_K = EnumProperty.func_177709_a("face", AttachFace.class);
    public static final EnumProperty<AttachFace> FACE = field_208158_K;
    public static final EnumProperty<Half> field_208164_Q = EnumProperty.func_177709_a("half", Half.class);
    public static final EnumProperty<Half> HALF = field_208164_Q;
    public static final EnumProperty<StairsShape> field_208146_au = EnumProperty.func_177709_a("shape", StairsShape.class);
    public static final EnumProperty<StairsShape> STAIRS_SHAPE = field_208146_au;
    public static final EnumProperty<PistonType> field_208177_ay = EnumProperty.func_177709_a("type", PistonType.class);
    public static final EnumProperty<PistonType> PISTON_TYPE = field_208177_ay;
    public static final EnumProperty<ComparatorMode> field_208176_ax = EnumProperty.func_177709_a("mode", ComparatorMode.class);
    public static final EnumProperty<ComparatorMode> COMPARATOR_MODE = field_208176_ax;
    public static final IntegerProperty field_208136_ak = IntegerProperty.func_177719_a("stage", 0, 1);
    public static final IntegerProperty STAGE_0_1 = field_208136_ak;
    public static final IntegerProperty field_208514_aq = IntegerProperty.func_177719_a("distance", 1, 7);
    public static final IntegerProperty DISTANCE_1_7 = field_208514_aq;
    public static final IntegerProperty field_208180_g = IntegerProperty.func_177719_a("delay", 1, 4);
    public static final IntegerProperty DELAY_1_4 = field_208180_g;
    public static final IntegerProperty field_208138_am = IntegerProperty.func_177719_a("rotation", 0, 15);
    public static final IntegerProperty ROTATION_0_15 = field_208138_am;
}
