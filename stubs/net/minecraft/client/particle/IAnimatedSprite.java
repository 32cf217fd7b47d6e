// Stand-in for Minecraft 1.14.4 (net.minecraft.client.particle.IAnimatedSprite): a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IAnimatedSprite {
    TextureAtlasSprite func_217591_a(int particleAge, int particleMaxAge);
}
