// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.layers.CapeLayer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

public class CapeLayer extends LayerRenderer<net.minecraft.client.entity.player.AbstractClientPlayerEntity, net.minecraft.client.renderer.entity.model.PlayerModel<net.minecraft.client.entity.player.AbstractClientPlayerEntity>> {
}
