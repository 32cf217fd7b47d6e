// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.model.ItemCameraTransforms): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED;
    }
}
