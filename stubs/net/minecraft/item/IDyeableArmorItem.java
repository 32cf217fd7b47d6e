// Stand-in for Minecraft 1.14.4 (net.minecraft.item.IDyeableArmorItem): a plain replacement holding only what the mod calls.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public interface IDyeableArmorItem {
    default boolean func_200883_f_(ItemStack stack) { CompoundNBT d = stack.func_179543_a("display"); return d != null && d.func_150297_b("color", 99); }
    default boolean hasColor(ItemStack stack) { return func_200883_f_(stack); }
    default int func_200886_f(ItemStack stack) { CompoundNBT d = stack.func_179543_a("display"); return d != null && d.func_150297_b("color", 99) ? d.func_74762_e("color") : 10511680; }
    default int getColor(ItemStack stack) { return func_200886_f(stack); }
    default void func_200884_g(ItemStack stack) { CompoundNBT d = stack.func_179543_a("display"); if (d != null && d.func_74764_b("color")) d.func_82580_o("color"); }
    default void func_200885_a(ItemStack stack, int color) { stack.func_190925_c("display").func_74768_a("color", color); }
    default void setColor(ItemStack stack, int color) { func_200885_a(stack, color); }
}
