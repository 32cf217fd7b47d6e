// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.PlayerRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.HeadLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    public PlayerRenderer(EntityRendererManager renderManager) { this(renderManager, false); }
    public PlayerRenderer(EntityRendererManager renderManager, boolean useSmallArms) {
        super(renderManager, new PlayerModel<>(0.0F, useSmallArms), 0.5F);
        // Minecraft adds further layers, among them held item, arrows, elytra and parrots; only
        // these three are added here.
        func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.0F)));
        func_177094_a(new HeadLayer<>(this));
        func_177094_a(new CapeLayer(this));
    }
    protected ResourceLocation getEntityTexture(AbstractClientPlayerEntity entity) { return entity.func_110306_p(); }
}
