// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.player.PlayerInventory): a plain replacement holding only what the mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class PlayerInventory implements net.minecraft.inventory.IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;

    public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; }

    public PlayerEntity getPlayer() { return field_70458_d; }
    public ITextComponent func_200200_C_() { return new TranslationTextComponent("container.inventory"); }
    public ITextComponent getName() { return func_200200_C_(); }
    public ITextComponent func_145748_c_() { return func_200200_C_(); }
    public ITextComponent getDisplayName() { return func_145748_c_(); }
    public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }
    public static int func_70451_h() { return 9; }
    public static boolean func_184435_e(int index) { return index >= 0 && index < 9; }
    public ItemStack func_70445_o() { return itemStack; }
    public ItemStack getItemStack() { return func_70445_o(); }
    public void func_70437_b(ItemStack stack) { this.itemStack = stack; }
    public void setItemStack(ItemStack stack) { func_70437_b(stack); }
    public ItemStack func_70440_f(int slot) { return field_70460_b.get(slot); }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    private boolean canMergeInto(ItemStack existing, ItemStack stack) {
        return !existing.func_190926_b() && existing.func_77973_b() == stack.func_77973_b() && ItemStack.func_77970_a(existing, stack)
            && existing.func_77985_e() && existing.func_190916_E() < existing.func_77976_d() && existing.func_190916_E() < func_70297_j_();
    }

    private int storePartialItemStack(ItemStack stack) {
        int slot = -1;
        if (canMergeInto(func_70448_g(), stack)) slot = field_70461_c;
        else if (canMergeInto(field_184439_c.get(0), stack)) slot = 40;
        else for (int i = 0; i < field_70462_a.size(); i++) if (canMergeInto(field_70462_a.get(i), stack)) { slot = i; break; }
        if (slot == -1) slot = func_70447_i();
        if (slot == -1) return stack.func_190916_E();
        ItemStack existing = func_70301_a(slot);
        if (existing.func_190926_b()) {
            ItemStack copy = stack.func_77946_l();
            int moved = Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), func_70297_j_()));
            copy.func_190920_e(moved);
            func_70299_a(slot, copy);
            return stack.func_190916_E() - moved;
        }
        int room = Math.min(existing.func_77976_d(), func_70297_j_()) - existing.func_190916_E();
        int moved = Math.min(room, stack.func_190916_E());
        existing.func_190920_e(existing.func_190916_E() + moved);
        return stack.func_190916_E() - moved;
    }

    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int original = stack.func_190916_E();
        int previous;
        do {
            previous = stack.func_190916_E();
            stack.func_190920_e(storePartialItemStack(stack));
        } while (!stack.func_190926_b() && stack.func_190916_E() < previous);
        if (stack.func_190916_E() == original && field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < original;
    }

    private NonNullList<ItemStack> listFor(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list;
            index -= list.size();
        }
        return null;
    }
    private int localIndex(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return index;
            index -= list.size();
        }
        return -1;
    }

    public int func_70302_i_() { return field_70462_a.size() + field_70460_b.size() + field_184439_c.size(); }
    public int getSizeInventory() { return func_70302_i_(); }
    public boolean func_191420_l() {
        for (NonNullList<ItemStack> list : allInventories) for (ItemStack s : list) if (!s.func_190926_b()) return false;
        return true;
    }
    public boolean isEmpty() { return func_191420_l(); }
    /**
     * A negative slot gives an empty stack here, while Minecraft's lookup throws an index
     * exception.
     */
    public ItemStack func_70301_a(int index) {
        NonNullList<ItemStack> list = listFor(index);
        return list == null || index < 0 ? ItemStack.field_190927_a : list.get(localIndex(index));
    }
    public ItemStack getStackInSlot(int index) { return func_70301_a(index); }
    /**
     * A negative slot is silently ignored here; Minecraft throws an index exception.
     */
    public void func_70299_a(int index, ItemStack stack) {
        NonNullList<ItemStack> list = listFor(index);
        if (list != null && index >= 0) list.set(localIndex(index), stack);
    }
    public void setInventorySlotContents(int index, ItemStack stack) { func_70299_a(index, stack); }
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack split = stack.func_77979_a(count);
        if (stack.func_190926_b()) func_70299_a(index, ItemStack.field_190927_a);
        return split;
    }
    public ItemStack decrStackSize(int index, int count) { return func_70298_a(index, count); }
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }
    public ItemStack removeStackFromSlot(int index) { return func_70304_b(index); }
    public int func_70297_j_() { return 64; }
    public int getInventoryStackLimit() { return func_70297_j_(); }
    /**
     * Does nothing here; Minecraft's version increments a change counter.
     */
    public void func_70296_d() { }
    public void markDirty() { func_70296_d(); }
    public boolean func_70300_a(PlayerEntity player) { return field_70458_d == null || !field_70458_d.removed && player.func_70068_e(field_70458_d) <= 64.0D; }
    public boolean isUsableByPlayer(PlayerEntity player) { return func_70300_a(player); }
    public boolean func_94041_b(int index, ItemStack stack) { return true; }
    public boolean isItemValidForSlot(int index, ItemStack stack) { return func_94041_b(index, stack); }
    public void func_174888_l() { for (NonNullList<ItemStack> list : allInventories) list.clear(); }
    public void clear() { func_174888_l(); }
}
