/*
 * Renders the item in a living entity's HEAD slot on the model's head, for any model that is also
 * IHasHead. The render method pushes a matrix, shifts for func_213287_bg and for func_70631_g_
 * non-villagers, and moves to the head through func_217142_c. It then takes one of three outcomes.
 * Skull block items are drawn by SkullTileEntityRenderer with a profile from getGameProfile. Items
 * that isHeadgear rejects are drawn through the item renderer with the HEAD camera transform.
 * Headgear draws nothing here. The matrix pushed is popped on every path after the push.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.item.EquippableItem
import com.mojang.authlib.GameProfile
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.block.AbstractSkullBlock
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.client.renderer.entity.model.IHasHead
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.client.renderer.tileentity.SkullTileEntityRenderer
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.monster.ZombieVillagerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ArmorItem
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.NBTUtil
import net.minecraft.tileentity.SkullTileEntity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import org.apache.commons.lang3.StringUtils

@OnlyIn(Dist.CLIENT)
class BetterHeadLayer<T : LivingEntity, M : EntityModel<T>>(renderer: IEntityRenderer<T, M>) : LayerRenderer<T, M>(renderer) where M : IHasHead {


    /**
     * Reads SkullOwner in two forms. The tag id 10 form is converted directly by NBTUtil. The id 8
     * form holds a name string, which is wrapped in a GameProfile with a null id and passed
     * through SkullTileEntity.func_174884_b. A null tag, a blank string or any other tag id yields
     * null.
     */
    private fun getGameProfile(stack: ItemStack): GameProfile? {
        val nbt = stack.func_77978_p()
        if(nbt != null) {
            if(nbt.func_150297_b("SkullOwner", 10)) {
                return NBTUtil.func_152459_a(nbt.func_74775_l("SkullOwner"))
            } else if(nbt.func_150297_b("SkullOwner", 8)) {
                val s = nbt.func_74779_i("SkullOwner")
                if(StringUtils.isBlank(s)) {
                    return null
                }
                val ret = SkullTileEntity.func_174884_b(GameProfile(null, s))
                // Writing the compound back under the same key replaces the string form in nbt, so
                // a later read of this nbt matches the first check.
                nbt.func_218657_a("SkullOwner", NBTUtil.func_180708_a(CompoundNBT(), ret))
                return ret
            }
        }
        return null
    }

    override fun func_212842_a_(
        entityIn: T,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTicks: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float,
        scale: Float
    ) {
        val stack = entityIn.func_184582_a(EquipmentSlotType.HEAD)
        // Returns before pushMatrix, so this path needs no pop.
        if(stack.func_190926_b()) return
        val item = stack.func_77973_b()
        GlStateManager.pushMatrix()

        if(entityIn.func_213287_bg()) {
            GlStateManager.translatef(0f, 0.2f, 0f)
        }
        // villager covers both villager types but only affects the skull and item offsets below.
        // The child branch excludes only VillagerEntity, so a zombie villager still gets shrunk.
        val villager = entityIn is VillagerEntity || entityIn is ZombieVillagerEntity
        if (entityIn.func_70631_g_() && entityIn !is VillagerEntity) {
            // The second shift comes after the 0.7 scale, so it moves 0.7 times as far. For
            // example, scale 0.0625 gives shifts of 0.03125 and 1.0.
            GlStateManager.translatef(0f, 0.5f * scale, 0f)
            GlStateManager.scalef(0.7f, 0.7f, 0.7f)
            GlStateManager.translatef(0f, 16.0f * scale, 0f)
        }

        val model = func_215332_c() as IHasHead
        model.func_217142_c(0.0625f)
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        if (item is BlockItem && item.func_179223_d() is AbstractSkullBlock) {
            // The negative y and z factors mirror the skull, and villagers get an extra 0.0625
            // lift before it is drawn with limbSwing as the last argument.
            GlStateManager.scalef(1.1875f, -1.1875f, -1.1875f)
            if (villager) {
                GlStateManager.translatef(0.0f, 0.0625f, 0.0f)
            }

            SkullTileEntityRenderer.field_147536_b.func_199355_a(-0.5f, 0.0f, -0.5f, null, 180.0f, (item.func_179223_d() as AbstractSkullBlock).func_196292_N_(), getGameProfile(stack), -1, limbSwing)
        } else {
            if(!isHeadgear(item)) {
                // Non-headgear items get a fixed offset, a half turn about y and 0.625 scaling
                // with y and z mirrored, plus 0.1875 more for villagers.
                GlStateManager.translatef(0.0f, -0.25f, 0.0f)
                GlStateManager.rotatef(180.0f, 0.0f, 1.0f, 0.0f)
                GlStateManager.scalef(0.625f, -0.625f, -0.625f)
                if (villager) {
                    GlStateManager.translatef(0.0f, 0.1875f, 0.0f)
                }

                val minecraft = Minecraft.func_71410_x()
                minecraft.func_175597_ag().func_178099_a(entityIn, stack, ItemCameraTransforms.TransformType.HEAD)
            }
        }
        // Matches the pushMatrix above on both the skull and non-skull paths.
        GlStateManager.popMatrix()
    }

    /**
     * Returns true only when the item targets EquipmentSlotType.HEAD, either as an ArmorItem
     * through func_185083_B_ or as an EquippableItem through getEquipmentSlot. Any other item,
     * including an ArmorItem for another slot, returns false.
     */
    private fun isHeadgear(item: Item): Boolean {
        if (item is ArmorItem) {
            if (item.func_185083_B_() == EquipmentSlotType.HEAD) {
                return true
            }
        }
        if(item is EquippableItem && item.getEquipmentSlot() == EquipmentSlotType.HEAD) {
            return true
        }
        return false
    }

    override fun func_177142_b(): Boolean {
        return false
    }
}
