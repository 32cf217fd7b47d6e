// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.color.ItemColors): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class ItemColors {
    /**
     * Starts empty, whereas Minecraft's factory registers vanilla tints like leather armour and
     * potions.
     */
    private final Map<Item, IItemColor> colors = new HashMap<>();
    public int func_186728_a(ItemStack stack, int tintIndex) {
        IItemColor color = colors.get(stack.func_77973_b());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }
    public int getColor(ItemStack stack, int tintIndex) { return func_186728_a(stack, tintIndex); }
    public void func_199877_a(IItemColor itemColor, IItemProvider... items) {
        for (IItemProvider item : items) colors.put(item.func_199767_j(), itemColor);
    }
}
