// Stand-in for Forge 28 (net.minecraftforge.client.model.ModelLoader): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model;

import java.util.function.Function;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public class ModelLoader extends ModelBakery {
    public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() { return TextureAtlasSprite::new; }
}
