// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.IInventory): a plain replacement holding only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

/**
 * Where two defaults call each other, an implementing class must override one of them, or the call
 * recurses until the stack overflows. Minecraft declares those methods abstract instead.
 */
public interface IInventory extends IClearable {
    default int func_70302_i_() { return getSizeInventory(); }
    default int getSizeInventory() { return func_70302_i_(); }
    default boolean func_191420_l() { return isEmpty(); }
    default boolean isEmpty() { return func_191420_l(); }
    default ItemStack func_70301_a(int index) { return getStackInSlot(index); }
    default ItemStack getStackInSlot(int index) { return func_70301_a(index); }
    default ItemStack func_70298_a(int index, int count) { return decrStackSize(index, count); }
    default ItemStack decrStackSize(int index, int count) { return func_70298_a(index, count); }
    default ItemStack func_70304_b(int index) { return removeStackFromSlot(index); }
    default ItemStack removeStackFromSlot(int index) { return func_70304_b(index); }
    default void func_70299_a(int index, ItemStack stack) { setInventorySlotContents(index, stack); }
    default void setInventorySlotContents(int index, ItemStack stack) { func_70299_a(index, stack); }
    default int func_70297_j_() { return 64; }
    default int getInventoryStackLimit() { return func_70297_j_(); }
    default void func_70296_d() { markDirty(); }
    default void markDirty() { func_70296_d(); }
    default boolean func_70300_a(PlayerEntity player) { return isUsableByPlayer(player); }
    default boolean isUsableByPlayer(PlayerEntity player) { return func_70300_a(player); }
    default void func_174889_b(PlayerEntity player) { }
    default void openInventory(PlayerEntity player) { func_174889_b(player); }
    default void func_174886_c(PlayerEntity player) { }
    default void closeInventory(PlayerEntity player) { func_174886_c(player); }
    default boolean func_94041_b(int index, ItemStack stack) { return true; }
    default boolean isItemValidForSlot(int index, ItemStack stack) { return func_94041_b(index, stack); }
    default int func_213901_a(net.minecraft.item.Item item) {
        int n = 0;
        for (int i = 0; i < func_70302_i_(); i++) { ItemStack s = func_70301_a(i); if (s.func_77973_b() == item) n += s.func_190916_E(); }
        return n;
    }
    default int count(net.minecraft.item.Item item) { return func_213901_a(item); }
}
