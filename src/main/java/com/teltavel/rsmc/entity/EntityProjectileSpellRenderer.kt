/*
 * A client renderer for spell projectiles that supplies no texture, because getEntityTexture
 * returns null for every projectile.
 */
package com.teltavel.rsmc.entity

import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

class EntityProjectileSpellRenderer(rendererManager: EntityRendererManager) :
    EntityRenderer<EntityProjectileSpell>(rendererManager) {
    override fun getEntityTexture(entity: EntityProjectileSpell): ResourceLocation? {
        return null
    }

}
