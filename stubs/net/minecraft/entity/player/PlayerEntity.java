// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.player.PlayerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.player;

public abstract class PlayerEntity extends net.minecraft.entity.LivingEntity {
}
