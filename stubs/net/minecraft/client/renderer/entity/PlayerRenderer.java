// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.PlayerRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

public class PlayerRenderer extends LivingRenderer<net.minecraft.client.entity.player.AbstractClientPlayerEntity, net.minecraft.client.renderer.entity.model.PlayerModel<net.minecraft.client.entity.player.AbstractClientPlayerEntity>> {
}
