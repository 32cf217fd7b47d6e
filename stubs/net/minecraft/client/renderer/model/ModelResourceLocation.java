// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.model.ModelResourceLocation): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.model;

public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
}
