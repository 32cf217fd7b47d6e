// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.layers.CapeLayer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;

public class CapeLayer extends LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    public CapeLayer(IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> renderer) { super(renderer); }
    /**
     * Empty here; Minecraft's draws the player's cape when one is loaded and shown.
     */
    public void func_212842_a_(AbstractClientPlayerEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
    public boolean func_177142_b() { return false; }
}
