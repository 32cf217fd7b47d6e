// Stand-in for Forge 28 (net.minecraftforge.fml.client.registry.IRenderFactory): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;

public interface IRenderFactory<T extends net.minecraft.entity.Entity> {
    EntityRenderer<? super T> createRenderFor(EntityRendererManager manager);
}
