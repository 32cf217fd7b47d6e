// Stand-in for Forge 28 (net.minecraftforge.client.model.ModelLoaderRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.util.ResourceLocation;

public class ModelLoaderRegistry {
    private static final IUnbakedModel MISSING = (bakery, spriteGetter, sprite, format) -> null;
    public static IUnbakedModel getModelOrMissing(ResourceLocation location) { return MISSING; }
    public static IUnbakedModel getModelOrLogError(ResourceLocation location, String error) {
        System.err.println(error);
        return MISSING;
    }
}
