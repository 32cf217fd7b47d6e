// Stand-in for Forge 28 (net.minecraftforge.client.model.obj.OBJModel): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model.obj;

import java.util.function.Function;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ISprite;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.TRSRTransformation;

public class OBJModel implements IUnbakedModel {
    public TRSRTransformation getDefaultState() { return TRSRTransformation.identity(); }
    public IBakedModel bake(ModelBakery bakery, Function<ResourceLocation, TextureAtlasSprite> spriteGetter, ISprite sprite, VertexFormat format) {
        // Ignores every argument, while Forge bakes the loaded geometry with the given sprites and
        // state.
        return new IBakedModel() {};
    }
}
