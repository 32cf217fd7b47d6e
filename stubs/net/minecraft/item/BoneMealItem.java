// Stand-in for Minecraft 1.14.4 (net.minecraft.item.BoneMealItem): a plain replacement holding only what the game does with bone meal on a growable block.
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) { super(properties); }

    @Override public ActionResultType func_195939_a(ItemUseContext context) {
        // Unlike Minecraft, success shows no particles, a failed use returns PASS without trying
        // water plants, and no bone meal event is posted.
        return func_195966_a(context.func_195996_i(), context.func_195991_k(), context.func_195995_a(), context.func_195999_j()) ? ActionResultType.SUCCESS : ActionResultType.PASS;
    }

    public static boolean func_195966_a(ItemStack stack, World world, BlockPos pos, PlayerEntity player) {
        BlockState state = world.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof IGrowable)) return false;
        IGrowable growable = (IGrowable) state.func_177230_c();
        if (!growable.func_176473_a(world, pos, state, world.field_72995_K)) return false;
        if (!world.field_72995_K) {
            if (growable.func_180670_a(world, world.field_73012_v, pos, state)) growable.func_176474_b(world, world.field_73012_v, pos, state);
            stack.func_190918_g(1);
        }
        return true;
    }
}
