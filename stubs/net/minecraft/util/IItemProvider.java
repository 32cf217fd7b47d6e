// Stand-in for Minecraft 1.14.4 (net.minecraft.util.IItemProvider): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public interface IItemProvider {
    net.minecraft.item.Item func_199767_j();
    default net.minecraft.item.Item asItem() { return func_199767_j(); }
}
