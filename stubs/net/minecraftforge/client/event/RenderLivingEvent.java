// Stand-in for Forge 28 (net.minecraftforge.client.event.RenderLivingEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

public abstract class RenderLivingEvent<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends net.minecraftforge.eventbus.api.Event {
}
