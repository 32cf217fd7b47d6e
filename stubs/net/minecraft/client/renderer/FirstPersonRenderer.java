// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.FirstPersonRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class FirstPersonRenderer {
    public void func_178099_a(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transform) {}
}
