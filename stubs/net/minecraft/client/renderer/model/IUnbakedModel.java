// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.model.IUnbakedModel): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.model;

import java.util.function.Function;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;

public interface IUnbakedModel {
    IBakedModel bake(ModelBakery bakery, Function<ResourceLocation, TextureAtlasSprite> spriteGetter, ISprite sprite, VertexFormat format);
}
