// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.Slot): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int field_75225_a;
    public final IInventory field_75224_c;
    public int field_75222_d;
    public final int field_75223_e;
    public final int field_75221_f;
    public Slot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        this.field_75224_c = inventoryIn; this.field_75225_a = index; this.field_75223_e = xPosition; this.field_75221_f = yPosition;
    }
    public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
        int i = newStack.func_190916_E() - oldStack.func_190916_E();
        if (i > 0) func_75210_a(newStack, i);
    }
    public void onSlotChange(ItemStack oldStack, ItemStack newStack) { func_75220_a(oldStack, newStack); }
    protected void func_75210_a(ItemStack stack, int amount) { }
    protected void func_190900_b(int numItemsCrafted) { }
    protected void func_75208_c(ItemStack stack) { }
    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) { func_75218_e(); return stack; }
    public ItemStack onTake(PlayerEntity player, ItemStack stack) { return func_190901_a(player, stack); }
    public boolean func_75214_a(ItemStack stack) { return true; }
    public boolean isItemValid(ItemStack stack) { return func_75214_a(stack); }
    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(field_75225_a); }
    public ItemStack getStack() { return func_75211_c(); }
    public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
    public boolean getHasStack() { return func_75216_d(); }
    public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(field_75225_a, stack); func_75218_e(); }
    public void putStack(ItemStack stack) { func_75215_d(stack); }
    public void setStack(ItemStack stack) { func_75215_d(stack); }
    public void func_75218_e() { field_75224_c.func_70296_d(); }
    public void onSlotChanged() { func_75218_e(); }
    public int func_75219_a() { return field_75224_c.func_70297_j_(); }
    public int func_178170_b(ItemStack stack) { return func_75219_a(); }
    public int getItemStackLimit(ItemStack stack) { return func_178170_b(stack); }
    public String func_178171_c() { return null; }
    public ItemStack func_75209_a(int amount) { return field_75224_c.func_70298_a(field_75225_a, amount); }
    public ItemStack decrStackSize(int amount) { return func_75209_a(amount); }
    public boolean func_75217_a(IInventory inv, int slotIn) { return inv == field_75224_c && slotIn == field_75225_a; }
    public boolean isHere(IInventory inv, int slotIn) { return func_75217_a(inv, slotIn); }
    public boolean func_82869_a(PlayerEntity player) { return true; }
    public boolean func_111238_b() { return true; }
    public boolean isEnabled() { return func_111238_b(); }
    public int getSlotIndex() { return field_75225_a; }
}
