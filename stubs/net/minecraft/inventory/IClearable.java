// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.IClearable): a plain replacement holding only what the mod calls.
package net.minecraft.inventory;

public interface IClearable {
    default void func_174888_l() { clear(); }
    default void clear() { func_174888_l(); }
}
