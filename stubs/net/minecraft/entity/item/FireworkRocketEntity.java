// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.item.FireworkRocketEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.item;

public class FireworkRocketEntity extends net.minecraft.entity.Entity {
}
