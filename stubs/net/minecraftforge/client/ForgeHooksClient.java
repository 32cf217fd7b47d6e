// Stand-in for Forge 28 (net.minecraftforge.client.ForgeHooksClient): a plain replacement holding only what the mod calls.
package net.minecraftforge.client;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class ForgeHooksClient {
    public static String getArmorTexture(Entity entity, ItemStack armor, String defaultTexture, EquipmentSlotType slot, String type) {
        // Returns the default without asking the armor item, while Forge lets the item override
        // it.
        return defaultTexture;
    }
    public static <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType slot, A _default) {
        return _default;
    }
}
