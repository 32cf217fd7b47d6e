// Stand-in for Minecraft 1.14.4 (net.minecraft.client.entity.player.AbstractClientPlayerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.client.entity.player;

public abstract class AbstractClientPlayerEntity extends net.minecraft.entity.player.PlayerEntity {
}
