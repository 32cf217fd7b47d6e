// Stand-in for Forge 28 (net.minecraftforge.items.ItemHandlerHelper): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * canItemStacksStack compares items and tags but, unlike Forge, not capabilities; giveItemToPlayer
 * plays no pickup sound and drops leftovers only server-side.
 */
public class ItemHandlerHelper {
    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.func_190926_b()) return stack;
        for (int i = 0; i < dest.getSlots(); i++) {
            stack = dest.insertItem(i, stack, simulate);
            if (stack.func_190926_b()) return ItemStack.field_190927_a;
        }
        return stack;
    }

    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b() || !a.func_77969_a(b)) return false;
        return ItemStack.func_77970_a(a, b);
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    public static void giveItemToPlayer(PlayerEntity player, ItemStack stack) {
        if (stack.func_190926_b()) return;
        World world = player.field_70170_p;
        ItemStack remainder = stack.func_77946_l();
        player.field_71071_by.func_70441_a(remainder);
        if (!remainder.func_190926_b() && world != null && !world.field_72995_K) {
            world.func_217376_c(new ItemEntity(world, player.field_70165_t, player.field_70163_u + 0.5, player.field_70161_v, remainder));
        }
    }
}
