// Stand-in for Forge 28 (net.minecraftforge.items.IItemHandlerModifiable): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
