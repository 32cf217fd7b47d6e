// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.texture.SimpleTexture): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class SimpleTexture extends Texture {
    protected final ResourceLocation field_110568_b;
    public SimpleTexture(ResourceLocation textureResourceLocation) { this.field_110568_b = textureResourceLocation; }
    public void func_195413_a(IResourceManager manager) throws IOException {}
}
