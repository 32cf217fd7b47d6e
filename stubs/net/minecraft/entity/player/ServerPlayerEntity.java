// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.player.ServerPlayerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.player;

public class ServerPlayerEntity extends PlayerEntity {
}
