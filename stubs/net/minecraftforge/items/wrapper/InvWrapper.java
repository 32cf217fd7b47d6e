// Stand-in for Forge 28 (net.minecraftforge.items.wrapper.InvWrapper): a plain replacement holding only what the mod calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
    private final IInventory inv;

    public InvWrapper(IInventory inv) {
        this.inv = inv;
    }

    public IInventory getInv() {
        return inv;
    }

    public int getSlots() {
        return inv.func_70302_i_();
    }

    public ItemStack getStackInSlot(int slot) {
        return inv.func_70301_a(slot);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        if (!inv.func_94041_b(slot, stack)) return stack;
        ItemStack existing = inv.func_70301_a(slot);
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
        if (!existing.func_190926_b()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0) return stack;
        boolean reachedLimit = stack.func_190916_E() > limit;
        if (!simulate) {
            if (existing.func_190926_b()) {
                inv.func_70299_a(slot, reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, limit) : stack);
            } else {
                ItemStack grown = existing.func_77946_l();
                grown.func_190920_e(existing.func_190916_E() + (reachedLimit ? limit : stack.func_190916_E()));
                inv.func_70299_a(slot, grown);
            }
            inv.func_70296_d();
        }
        return reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - limit) : ItemStack.field_190927_a;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Unlike Forge's InvWrapper, which removes items with the inventory's decrStackSize and
        // returns what that call gives, this stub writes back a trimmed copy or the empty stack
        // through setInventorySlotContents and returns a copy.
        if (amount == 0) return ItemStack.field_190927_a;
        ItemStack existing = inv.func_70301_a(slot);
        if (existing.func_190926_b()) return ItemStack.field_190927_a;
        int toExtract = Math.min(amount, existing.func_190916_E());
        if (!simulate) {
            if (toExtract >= existing.func_190916_E()) {
                inv.func_70299_a(slot, ItemStack.field_190927_a);
            } else {
                inv.func_70299_a(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - toExtract));
            }
            inv.func_70296_d();
        }
        return ItemHandlerHelper.copyStackWithSize(existing, toExtract);
    }

    public int getSlotLimit(int slot) {
        return inv.func_70297_j_();
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return inv.func_94041_b(slot, stack);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        inv.func_70299_a(slot, stack);
    }
}
