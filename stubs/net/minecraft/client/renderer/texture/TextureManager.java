// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.texture.TextureManager): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, Texture> mapTextureObjects = new HashMap<>();
    private final IResourceManager resourceManager;
    public TextureManager(IResourceManager resourceManager) { this.resourceManager = resourceManager; }
    /**
     * Only stores the texture in this stub; Minecraft also binds it for rendering.
     */
    public void func_110577_a(ResourceLocation resource) {
        if (!mapTextureObjects.containsKey(resource)) func_110579_a(resource, new SimpleTexture(resource));
    }
    public boolean func_110579_a(ResourceLocation location, Texture texture) {
        boolean ok = true;
        try {
            texture.func_195413_a(resourceManager);
        } catch (IOException e) {
            ok = false;
            texture = new SimpleTexture(new ResourceLocation("missingno"));
        }
        mapTextureObjects.put(location, texture);
        return ok;
    }
    public Texture func_110581_b(ResourceLocation location) { return mapTextureObjects.get(location); }
}
