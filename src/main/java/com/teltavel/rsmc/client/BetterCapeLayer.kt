/*
 * Draws a cape layer on client players. The entry method stops early on its two checks, then asks
 * tryRenderCape to draw the item in the rsmc equipment cape slot. Only when that item is not a
 * CapeProvider does it fall back to the value from func_110303_q. Both paths go through
 * renderLayer, which tints, binds the texture and tilts the model's cape part inside its own
 * push/pop matrix pair. Because GlStateManager color is shared state, tryRenderCape resets it to
 * opaque white after its layers so later drawing is not tinted.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.CapeProvider
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.PlayerModel
import net.minecraft.entity.player.PlayerModelPart
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Items
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/**
 * Marked client-only, so this class must be referenced only from client-side code.
 */
@OnlyIn(Dist.CLIENT)
class BetterCapeLayer(renderer: IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>) : LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>(renderer) {
    /**
     * Returns true once a CapeProvider is found, even when getLayers yields no layers, so the
     * caller then skips the fallback cape. Returns false when the slot's item is not a
     * CapeProvider.
     */
    private fun tryRenderCape(entity: AbstractClientPlayerEntity, partialTicks: Float): Boolean {
        val stack = entity.getRsmc().equipment.inventory.cape
        val item = stack.func_77973_b() as? CapeProvider
        if(item != null) {
            val layers = item.getLayers(entity, stack)
            layers.forEach {
                val capeResource = it.first
                // Each layer pairs a texture with a four-part tint, destructured in order as red,
                // green, blue and alpha.
                val (cr, cg, cb, ca) = it.second
                renderLayer(entity, partialTicks, capeResource, cr, cg, cb, ca)
            }
            // Each renderLayer call leaves its own tint set, so the color is reset once after the
            // last layer.
            GlStateManager.color4f(1f, 1f, 1f, 1f)
            return true
        }
        return false
    }
    /**
     * Draws one cape pass, tinted by r, g, b, a. Every call pushes and pops its own matrix, so
     * several layers in a row each start from the same transform.
     */
    private fun renderLayer(entity: AbstractClientPlayerEntity, partialTicks: Float, capeResource: ResourceLocation, r: Float, g: Float, b: Float, a: Float) {
        GlStateManager.color4f(r, g, b, a)
        this.func_215333_a(capeResource)
        GlStateManager.pushMatrix()
        GlStateManager.translatef(0.0f, 0.0f, 0.125f)
        // Each of dx, dy and dz subtracts one partialTicks-blended pair of entity fields from
        // another. These offsets drive the three tilt amounts below.
        val dx = MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_71091_bM, entity.field_71094_bP) - MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_70169_q, entity.field_70165_t)
        val dy = MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_71096_bN, entity.field_71095_bQ) - MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_70167_r, entity.field_70163_u)
        val dz = MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_71097_bO, entity.field_71085_bR) - MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_70166_s, entity.field_70161_v)
        // Blends field_70760_ar toward field_70761_aq by partialTicks; for example, 90 and 100 at
        // partialTicks 0.5 give 95.
        val bodyYaw = entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks
        // The PI/180 factor turns bodyYaw from degrees into radians before it is passed to
        // func_76126_a and func_76134_b.
        val facingX = MathHelper.func_76126_a(bodyYaw * (Math.PI.toFloat() / 180f)).toDouble()
        val facingZ = (-MathHelper.func_76134_b(bodyYaw * (Math.PI.toFloat() / 180f))).toDouble()
        var down = MathHelper.func_76131_a(dy.toFloat() * 10.0f, -6.0f, 32.0f)
        // side projects (dx, dz) onto (facingX, facingZ) and scales by 100, while behind uses the
        // perpendicular mix. For example, dx 0.1, dz 0 and facingX 1 give side 10 before
        // func_76131_a.
        var side = (dx * facingX + dz * facingZ).toFloat() * 100.0f
        side = MathHelper.func_76131_a(side, 0.0f, 150.0f)
        var behind = (dx * facingZ - dz * facingX).toFloat() * 100.0f
        behind = MathHelper.func_76131_a(behind, -20.0f, 20.0f)
        if (side < 0.0f) {
            side = 0.0f
        }
        // Walking bob of the cape
        val cameraYaw = MathHelper.func_219799_g(partialTicks, entity.field_71107_bF, entity.field_71109_bG)
        // The bob term is multiplied by cameraYaw, so it adds nothing when cameraYaw is 0.
        down += MathHelper.func_76126_a(MathHelper.func_219799_g(partialTicks, entity.field_70141_P, entity.field_70140_Q) * 6.0f) * 32.0f * cameraYaw
        // When func_213287_bg is true, the cape tilts 25 degrees further about x.
        if (entity.func_213287_bg()) {
            down += 25.0f
        }
        // The x tilt is a base 6 degrees plus half of side plus down; side 10 and down 0 give 11
        // degrees. behind turns the cape by opposite halves about z and y, and the final 180 about
        // y turns it round.
        GlStateManager.rotatef(6f + side / 2.0f + down, 1f, 0f, 0f)
        GlStateManager.rotatef(behind / 2.0f, 0f, 0f, 1f)
        GlStateManager.rotatef(-behind / 2.0f, 0f, 1f, 0f)
        GlStateManager.rotatef(180.0f, 0f, 1f, 0f)
        func_215332_c().func_178728_c(0.0625f)
        GlStateManager.popMatrix()
    }

    override fun func_212842_a_(entity: AbstractClientPlayerEntity, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        if (entity.func_82150_aj()) return
        val chestplate = entity.func_184582_a(EquipmentSlotType.CHEST)
        if (chestplate.func_77973_b() === Items.field_185160_cR) return
        if(tryRenderCape(entity, partialTicks)) return
        val customCape = entity.func_110303_q()
        if (customCape != null) {
            // The fallback cape needs both func_152122_n and func_175148_a for
            // PlayerModelPart.CAPE to be true, and it is drawn untinted.
            if (entity.func_152122_n() && entity.func_175148_a(PlayerModelPart.CAPE)) {
                renderLayer(entity, partialTicks, customCape, 1f, 1f, 1f, 1f)
            }
        }
    }

    override fun func_177142_b(): Boolean {
        return false
    }
}
