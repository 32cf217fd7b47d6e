// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.item.ItemEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.item;

public class ItemEntity extends net.minecraft.entity.Entity {
}
