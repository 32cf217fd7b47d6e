// Stand-in for Forge 28 (net.minecraftforge.fml.client.registry.RenderingRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;

/**
 * Factories wait, keyed by entity class with repeats replacing earlier ones, until
 * loadEntityRenderers builds each.
 */
public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> FACTORIES = new HashMap<>();
    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityClass, renderFactory);
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadEntityRenderers(EntityRendererManager manager) {
        for (Map.Entry<Class<? extends Entity>, IRenderFactory<? extends Entity>> e : FACTORIES.entrySet()) {
            manager.register((Class) e.getKey(), e.getValue().createRenderFor(manager));
        }
    }
}
