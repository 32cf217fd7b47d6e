/*
 * Draws worn armour on biped entities, for both standard ArmorItem pieces and the mod's
 * EquippableItem pieces. On each render call, every slot goes through renderArmorLayer, which
 * tries the vanilla path first and falls back to the EquippableItem path only when that returns
 * false. Both paths pick the leggings or general model and pass it through Forge's armour-model
 * hook. They then animate the model, mark the slot's parts visible, bind textures and draw under a
 * GlStateManager colour tint. Resource locations are cached in a file-level map shared by every
 * layer instance, and a glint pass follows when stack.func_77962_s() is true.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.item.EquippableItem
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ArmorItem
import net.minecraft.item.IDyeableArmorItem
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.ForgeHooksClient

// Cache of texture paths to their resource locations, shared by all layers
private val ARMOR_TEXTURE_RES_MAP: MutableMap<String, ResourceLocation> = mutableMapOf()

/**
 * Holds two armour models supplied by the caller: modelLeggings serves only the LEGS slot, and
 * modelArmor serves chest, feet and head.
 */
@OnlyIn(Dist.CLIENT)
class BetterArmorLayer<T : LivingEntity, M : BipedModel<T>, A : BipedModel<T>>(renderer: IEntityRenderer<T, M>,
                                                                               private val modelLeggings: A,
                                                                               private val modelArmor: A) : LayerRenderer<T, M>(renderer) {

    // Both render paths check this before the glint pass and skip the glint while it is true.
    private var skipRenderGlint = false

    // Bundles the per-frame floats so helpers take one argument. partialTicks feeds the animation
    // step and glint timing, while scale is used only by the draw calls.
    private data class Rotations(
            val limbSwing: Float,
            val limbSwingAmount: Float,
            val partialTicks: Float,
            val ageInTicks: Float,
            val netHeadYaw: Float,
            val headPitch: Float,
            val scale: Float)

    // Slots are drawn in the order chest, legs, feet, head, and each slot is handled independently
    // of the others.
    override fun func_212842_a_(entityIn: T,
                                limbSwing: Float,
                                limbSwingAmount: Float,
                                partialTicks: Float,
                                ageInTicks: Float,
                                netHeadYaw: Float,
                                headPitch: Float,
                                scale: Float) {

        val rotations = Rotations(limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale)

        renderArmorLayer(entityIn, rotations, EquipmentSlotType.CHEST)
        renderArmorLayer(entityIn, rotations, EquipmentSlotType.LEGS)
        renderArmorLayer(entityIn, rotations, EquipmentSlotType.FEET)
        renderArmorLayer(entityIn, rotations, EquipmentSlotType.HEAD)
    }

    // Passes only limbSwing, limbSwingAmount and partialTicks; the rest of Rotations is unused
    // here.
    private fun setLivingAnimations(model: A, entity: T, rotations: Rotations) {
        model.func_212843_a_(entity, rotations.limbSwing, rotations.limbSwingAmount, rotations.partialTicks)
    }

    // Draw call shared by both paths, using every Rotations field except partialTicks.
    private fun render(model: A, entity: T, rotations: Rotations) {
        model.func_78088_a(entity, rotations.limbSwing, rotations.limbSwingAmount, rotations.ageInTicks, rotations.netHeadYaw, rotations.headPitch, rotations.scale)
    }

    override fun func_177142_b() = false

    // Returns false when the stack's item is not an ArmorItem, or when its func_185083_B_ slot
    // differs from slotIn, so renderArmorLayer can try the EquippableItem path. It returns true
    // once anything is drawn.
    private fun tryRenderVanilla(entity: T, rotations: Rotations, slotIn: EquipmentSlotType): Boolean {
        val stack = entity.func_184582_a(slotIn)
        val item = stack.func_77973_b()

        if (item !is ArmorItem) {
            return false
        }

        if (item.func_185083_B_() != slotIn) {
            return false
        }

        val armorModel = getArmorModelHook(entity, stack, slotIn, getArmorModel(slotIn))

        this.func_215332_c().func_217148_a(armorModel)
        setLivingAnimations(armorModel, entity, rotations)
        setModelSlotVisible(armorModel, slotIn)

        // Base texture, with type null, so the path carries no suffix.
        func_215333_a(getArmorResource(entity, stack, slotIn, null))

        // Dyeable items draw twice: once tinted with the base texture, then again untinted after
        // the overlay texture is bound.
        if (item is IDyeableArmorItem) {
            val color = item.func_200886_f(stack)
            // The colour is unpacked as 0xRRGGBB, so 0xFF8000 gives r = 1.0, g ≈ 0.502 and b =
            // 0.0.
            val r = (color shr 16 and 255).toFloat() / 255.0f
            val g = (color shr 8 and 255).toFloat() / 255.0f
            val b = (color and 255).toFloat() / 255.0f
            GlStateManager.color3f(r, g, b)
            render(armorModel, entity, rotations)
            func_215333_a(getArmorResource(entity, stack, slotIn, "overlay"))
        }

        // Resets the tint to white; for dyeable items, this draw uses the overlay texture bound
        // above.
        GlStateManager.color3f(1.0f, 1.0f, 1.0f)
        render(armorModel, entity, rotations)

        if (!skipRenderGlint && stack.func_77962_s()) {
            renderGlint(entity, armorModel, rotations)
        }

        return true
    }

    // Fallback path, which draws nothing unless the item is an EquippableItem whose
    // getEquipmentSlot() matches slotIn.
    private fun tryRenderRSMC(entity: T, rotations: Rotations, slotIn: EquipmentSlotType) {
        val stack = entity.func_184582_a(slotIn)
        val item = stack.func_77973_b()

        if (item !is EquippableItem) {
            return
        }

        if (item.getEquipmentSlot() != slotIn) {
            return
        }

        val armorModel = getArmorModelHook(entity, stack, slotIn, getArmorModel(slotIn))

        this.func_215332_c().func_217148_a(armorModel)
        setLivingAnimations(armorModel, entity, rotations)
        setModelSlotVisible(armorModel, slotIn)

        // Layers draw in list order, each drawn over the previous one. An empty list draws no
        // armour, but the colour reset and glint check still run.
        item.getLayers(entity, stack, slotIn).forEach { (texture, color) ->
            val color_ = color.toInt()

            // Same unpacking as the dye path; color.toInt() keeps only the low 32 bits before the
            // shifts.
            val r = (color_ shr 16 and 255).toFloat() / 255.0f
            val g = (color_ shr 8 and 255).toFloat() / 255.0f
            val b = (color_ and 255).toFloat() / 255.0f

            func_215333_a(getArmorResource(texture))

            GlStateManager.color3f(r, g, b)
            render(armorModel, entity, rotations)
        }
        // Restores white so that later rendering is not left tinted by the last layer.
        GlStateManager.color3f(1.0f, 1.0f, 1.0f)

        if (!skipRenderGlint && stack.func_77962_s()) {
            renderGlint(entity, armorModel, rotations)
        }
    }

    // Layer textures share the cache with the vanilla paths, keyed by the exact string, so each
    // distinct path builds one ResourceLocation.
    private fun getArmorResource(texture: String): ResourceLocation {
        return ARMOR_TEXTURE_RES_MAP.getOrPut(texture) {
            ResourceLocation(texture)
        }
    }


    // Vanilla armour takes priority; an EquippableItem is reached only when tryRenderVanilla
    // returns false.
    private fun renderArmorLayer(entity: T, rotations: Rotations, slotIn: EquipmentSlotType) {
        if (tryRenderVanilla(entity, rotations, slotIn)) {
            return
        }

        tryRenderRSMC(entity, rotations, slotIn)
    }

    private fun getArmorModel(slot: EquipmentSlotType): A {
        return if (isLegSlot(slot)) modelLeggings else modelArmor
    }

    private fun isLegSlot(slotIn: EquipmentSlotType)
            = slotIn == EquipmentSlotType.LEGS

    // Forge may return a different model for the stack; the result is cast back to A.
    private fun getArmorModelHook(entity: LivingEntity,
                                  itemStack: ItemStack,
                                  slot: EquipmentSlotType,
                                  model: A) = ForgeHooksClient.getArmorModel(entity, itemStack, slot, model) as A

    // Casts to ArmorItem without checking, which relies on the only caller, tryRenderVanilla,
    // having already checked.
    private fun getArmorResource(entity: Entity, stack: ItemStack, slot: EquipmentSlotType, type: String?): ResourceLocation {
        val item = stack.func_77973_b() as ArmorItem
        var texture = item.func_200880_d().func_200897_d()
        var domain = "minecraft"
        // With no colon, the domain stays "minecraft" and the whole string is used as the texture
        // name.
        val idx = texture.indexOf(':')

        if (idx != -1) {
            domain = texture.substring(0, idx)
            texture = texture.substring(idx + 1)
        }

        // For "rsmc:bronze" on LEGS with type "overlay", this yields
        // "rsmc:textures/models/armor/bronze_layer_2_overlay.png"; the other slots use layer_1.
        var s1 = "%s:textures/models/armor/%s_layer_%d%s.png".format(domain, texture, if (isLegSlot(slot)) 2 else 1, if (type == null) "" else "_%s".format(type))
        // Forge may replace the path, so the cache is keyed by the final string, not the built
        // one.
        s1 = ForgeHooksClient.getArmorTexture(entity, stack, s1, slot, type)

        return ARMOR_TEXTURE_RES_MAP.getOrPut(s1) {
            ResourceLocation(s1)
        }
    }

    // func_178719_a(false) runs first; then each slot sets field_78806_j to true on its own two or
    // three parts, with CHEST and LEGS sharing field_78115_e.
    private fun setModelSlotVisible(model: A, slotIn: EquipmentSlotType) {
        model.func_178719_a(false)

        when (slotIn) {
            EquipmentSlotType.HEAD -> {
                model.field_78116_c.field_78806_j = true
                model.field_178720_f.field_78806_j = true
            }
            EquipmentSlotType.CHEST -> {
                model.field_78115_e.field_78806_j = true
                model.field_178723_h.field_78806_j = true
                model.field_178724_i.field_78806_j = true
            }
            EquipmentSlotType.LEGS -> {
                model.field_78115_e.field_78806_j = true
                model.field_178721_j.field_78806_j = true
                model.field_178722_k.field_78806_j = true
            }
            EquipmentSlotType.FEET -> {
                model.field_178721_j.field_78806_j = true
                model.field_178722_k.field_78806_j = true
            }
        }
    }

    private fun <E : Entity> renderGlint(entity: E, entityModel: EntityModel<E>, rotations: Rotations) {
        // The animation clock is ticks plus the frame fraction, for example 100 + 0.5 = 100.5.
        val f = entity.field_70173_aa.toFloat() + rotations.partialTicks
        func_215333_a(ENCHANTED_ITEM_GLINT_RES)
        val gamerenderer = Minecraft.func_71410_x().field_71460_t
        gamerenderer.func_191514_d(true)
        GlStateManager.enableBlend()
        GlStateManager.depthFunc(514)
        GlStateManager.depthMask(false)
        GlStateManager.color4f(0.5f, 0.5f, 0.5f, 1.0f)

        val i = 1

        // Runs two passes, for i1 = 0 and i1 = 1.
        for (i1 in 0..i) {
            GlStateManager.disableLighting()
            GlStateManager.blendFunc(GlStateManager.SourceFactor.SRC_COLOR, GlStateManager.DestFactor.ONE)
            GlStateManager.color4f(0.38f, 0.19f, 0.608f, 1.0f)
            GlStateManager.matrixMode(5890)
            GlStateManager.loadIdentity()
            GlStateManager.scalef(0.33333334f, 0.33333334f, 0.33333334f)
            // The first pass rotates by +30 degrees and the second by −30.
            GlStateManager.rotatef(30.0f - i1.toFloat() * 60.0f, 0.0f, 0.0f, 1.0f)
            // At f = 100.5, pass 0 offsets by 100.5 × 0.001 × 20 = 2.01 and pass 1 by 100.5 ×
            // 0.004 × 20 = 8.04.
            GlStateManager.translatef(0.0f, f * (0.001f + i1.toFloat() * 0.003f) * 20.0f, 0.0f)
            GlStateManager.matrixMode(5888)
            entityModel.func_78088_a(
                    entity, rotations.limbSwing, rotations.limbSwingAmount, rotations.ageInTicks,
                    rotations.netHeadYaw, rotations.headPitch, rotations.scale)
            // Restores ONE/ZERO blending at the end of each pass; the next pass sets SRC_COLOR/ONE
            // again before drawing.
            GlStateManager.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO)
        }

        // Resets the matrix selected by 5890 to identity and switches back to 5888. Lighting,
        // depth writes, the depth function, blending and the game-renderer flag then go back to
        // the values used before the glint.
        GlStateManager.matrixMode(5890)
        GlStateManager.loadIdentity()
        GlStateManager.matrixMode(5888)
        GlStateManager.enableLighting()
        GlStateManager.depthMask(true)
        GlStateManager.depthFunc(515)
        GlStateManager.disableBlend()
        gamerenderer.func_191514_d(false)
    }
}
