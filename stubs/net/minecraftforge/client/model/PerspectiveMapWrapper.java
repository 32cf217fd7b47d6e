// Stand-in for Forge 28 (net.minecraftforge.client.model.PerspectiveMapWrapper): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model;

import java.util.Map;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraftforge.common.model.TRSRTransformation;

public class PerspectiveMapWrapper implements IBakedModel {
    private final IBakedModel parent;
    private final Map<ItemCameraTransforms.TransformType, TRSRTransformation> transforms;
    public PerspectiveMapWrapper(IBakedModel parent, Map<ItemCameraTransforms.TransformType, TRSRTransformation> transforms) {
        this.parent = parent;
        this.transforms = transforms;
    }
    public IBakedModel getParent() { return parent; }
    public TRSRTransformation getTransform(ItemCameraTransforms.TransformType type) { return transforms.getOrDefault(type, TRSRTransformation.identity()); }
}
