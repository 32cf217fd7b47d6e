/*
 * Supplies the texture for EntityProjectileArrow. The one overridden method returns the same
 * vanilla arrow image for every arrow, whatever entity is passed.
 */
package com.teltavel.rsmc.entity

import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

class EntityProjectileArrowRenderer(rendererManager: EntityRendererManager) :
    EntityRenderer<EntityProjectileArrow>(rendererManager) {
    /**
     * The vanilla arrow texture.
     */
    override fun getEntityTexture(entity: EntityProjectileArrow): ResourceLocation? {
        return ARROW_TEXTURE
    }

    private companion object {
        /**
         * Created once with the companion, so every call returns this same instance.
         */
        val ARROW_TEXTURE = ResourceLocation("textures/entity/projectiles/arrow.png")
    }
}
