// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.model.ItemCameraTransforms): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        ;
    }
}
