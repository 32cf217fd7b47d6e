// Stand-in for Minecraft 1.14.4 (net.minecraft.tags.ItemTags): a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags {
    private static final TagCollection<Item> collection = new TagCollection<>("items", ForgeRegistries.ITEMS::getValue);
    public static TagCollection<Item> func_199903_a() { return collection; }
    public static TagCollection<Item> getCollection() { return func_199903_a(); }
}
