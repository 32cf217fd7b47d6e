// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.texture.Texture): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.resources.IResourceManager;

public abstract class Texture {
    protected int field_110553_a = -1;
    public int func_110552_b() {
        if (field_110553_a == -1) field_110553_a = com.mojang.blaze3d.platform.TextureUtil.generateTextureId();
        return field_110553_a;
    }
    public void func_147631_c() { field_110553_a = -1; }
    public abstract void func_195413_a(IResourceManager manager) throws IOException;
}
