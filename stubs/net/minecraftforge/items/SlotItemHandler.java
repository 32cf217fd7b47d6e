// Stand-in for Forge 28 (net.minecraftforge.items.SlotItemHandler): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;

/**
 * Unlike Forge, this stub has no getItemStackLimit override, so per-stack limits come from base
 * Slot, not a simulated insert into the handler.
 */
public class SlotItemHandler extends net.minecraft.inventory.container.Slot {
    private static final IInventory emptyInventory = new Inventory(0);
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(emptyInventory, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public boolean func_75214_a(ItemStack stack) {
        return !stack.func_190926_b() && itemHandler.isItemValid(index, stack);
    }

    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(index);
    }

    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    public int func_75219_a() {
        return itemHandler.getSlotLimit(index);
    }

    public boolean func_82869_a(net.minecraft.entity.player.PlayerEntity player) {
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }

    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }
}
