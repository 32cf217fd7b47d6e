// Stand-in for Forge 28 (net.minecraftforge.client.event.RenderLivingEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.LivingEntity;

public abstract class RenderLivingEvent<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends net.minecraftforge.eventbus.api.Event {
    private final LivingEntity entity;
    private final LivingRenderer<T, M> renderer;
    /**
     * The partial tick is stored, but unlike Forge this stub has no getPartialRenderTick getter
     * for it.
     */
    private final float partialRenderTick;
    private final double x;
    private final double y;
    private final double z;

    public RenderLivingEvent(LivingEntity entity, LivingRenderer<T, M> renderer, float partialRenderTick, double x, double y, double z) {
        this.entity = entity;
        this.renderer = renderer;
        this.partialRenderTick = partialRenderTick;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public LivingEntity getEntity() { return entity; }
    public LivingRenderer<T, M> getRenderer() { return renderer; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public abstract static class Specials<T extends LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Specials(LivingEntity entity, LivingRenderer<T, M> renderer, double x, double y, double z) { super(entity, renderer, 0, x, y, z); }

        public static class Post<T extends LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends Specials<T, M> {
            public Post(LivingEntity entity, LivingRenderer<T, M> renderer, double x, double y, double z) { super(entity, renderer, x, y, z); }
        }
    }
}
