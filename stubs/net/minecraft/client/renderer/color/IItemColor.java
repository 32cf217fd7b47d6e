// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.color.IItemColor): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.color;

public interface IItemColor {
    int getColor(net.minecraft.item.ItemStack stack, int tintIndex);
}
