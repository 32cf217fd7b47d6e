// Stand-in for Forge 28 (net.minecraftforge.client.event.ModelBakeEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

public class ModelBakeEvent extends net.minecraftforge.eventbus.api.Event {
    private final Map<ResourceLocation, IBakedModel> modelRegistry;
    private final ModelLoader modelLoader;
    public ModelBakeEvent(Map<ResourceLocation, IBakedModel> modelRegistry, ModelLoader modelLoader) {
        this.modelRegistry = modelRegistry;
        this.modelLoader = modelLoader;
    }
    public Map<ResourceLocation, IBakedModel> getModelRegistry() { return modelRegistry; }
    public ModelLoader getModelLoader() { return modelLoader; }
}
