// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.EntitySize): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public class EntitySize {
}
