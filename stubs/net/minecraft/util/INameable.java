// Stand-in for Minecraft 1.14.4 (net.minecraft.util.INameable): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public interface INameable {
    net.minecraft.util.text.ITextComponent func_200200_C_();
    default boolean func_145818_k_() { return func_200201_e() != null; }
    default net.minecraft.util.text.ITextComponent func_145748_c_() { return func_200200_C_(); }
    default net.minecraft.util.text.ITextComponent func_200201_e() { return null; }
    default net.minecraft.util.text.ITextComponent getName() { return func_200200_C_(); }
    default boolean hasCustomName() { return func_145818_k_(); }
    default net.minecraft.util.text.ITextComponent getDisplayName() { return func_145748_c_(); }
    default net.minecraft.util.text.ITextComponent getCustomName() { return func_200201_e(); }
}
