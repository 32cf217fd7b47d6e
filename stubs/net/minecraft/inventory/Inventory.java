// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.Inventory): a plain replacement holding only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final int slotsCount;
    private final NonNullList<ItemStack> inventoryContents;
    private final java.util.List<IInventoryChangedListener> listeners = new java.util.ArrayList<>();
    public Inventory(int numSlots) { this.slotsCount = numSlots; this.inventoryContents = NonNullList.func_191197_a(numSlots, ItemStack.field_190927_a); }
    public Inventory(ItemStack... stacks) { this.slotsCount = stacks.length; this.inventoryContents = NonNullList.func_193580_a(ItemStack.field_190927_a, stacks); }
    public void func_110134_a(IInventoryChangedListener l) { listeners.add(l); }
    public void addListener(IInventoryChangedListener l) { func_110134_a(l); }
    public void func_110132_b(IInventoryChangedListener l) { listeners.remove(l); }
    @Override public ItemStack func_70301_a(int index) { return index >= 0 && index < inventoryContents.size() ? inventoryContents.get(index) : ItemStack.field_190927_a; }
    @Override public ItemStack func_70298_a(int index, int count) {
        if (index < 0 || index >= inventoryContents.size() || inventoryContents.get(index).func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack s = inventoryContents.get(index).func_77979_a(count);
        if (!s.func_190926_b()) func_70296_d();
        return s;
    }
    public ItemStack func_174894_a(ItemStack stack) {
        ItemStack rest = stack.func_77946_l();
        for (int i = 0; i < slotsCount && !rest.func_190926_b(); i++) {
            ItemStack s = func_70301_a(i);
            if (s.func_190926_b()) { func_70299_a(i, rest.func_77946_l()); rest.func_190920_e(0); }
            else if (ItemStack.func_195929_a(s, rest)) {
                int move = Math.min(Math.min(func_70297_j_(), s.func_77976_d()) - s.func_190916_E(), rest.func_190916_E());
                if (move > 0) { s.func_190917_f(move); rest.func_190918_g(move); func_70296_d(); }
            }
        }
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }
    @Override public ItemStack func_70304_b(int index) {
        ItemStack s = inventoryContents.get(index);
        if (s.func_190926_b()) return ItemStack.field_190927_a;
        inventoryContents.set(index, ItemStack.field_190927_a);
        return s;
    }
    @Override public void func_70299_a(int index, ItemStack stack) {
        inventoryContents.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
        func_70296_d();
    }
    @Override public int func_70302_i_() { return slotsCount; }
    @Override public boolean func_191420_l() { for (ItemStack s : inventoryContents) if (!s.func_190926_b()) return false; return true; }
    @Override public void func_70296_d() { for (IInventoryChangedListener l : listeners) l.func_76316_a(this); }
    @Override public boolean func_70300_a(PlayerEntity player) { return true; }
    @Override public void func_174888_l() { inventoryContents.clear(); func_70296_d(); }
    @Override public String toString() { return inventoryContents.toString(); }
}
