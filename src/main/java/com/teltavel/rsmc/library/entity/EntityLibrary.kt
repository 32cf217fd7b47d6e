/*
 * Defines the entity types for a spell projectile and an arrow projectile, hands them to the
 * shared Library registration through the entity registry event, and links each entity class to
 * its renderer on the client side. Each type is built by the private entityType helper when the
 * object is first initialised.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileArrowRenderer
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.entity.EntityProjectileSpellRenderer
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.pre
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityClassification
import net.minecraft.entity.EntityType
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.RenderingRegistry
import net.minecraftforge.fml.network.FMLPlayMessages

object EntityLibrary : Library<EntityType<*>>() {

    /**
     * Both projectiles use a 0.25 by 0.25 size, and the same constructor name is referenced twice:
     * once as the server factory, once as the client factory taking a spawn message.
     */
    val entity_projectile_spell = this.entityType<EntityProjectileSpell>("entity_projectile_spell", EntityClassification.MISC, 0.25f, 0.25f, ::EntityProjectileSpell, ::EntityProjectileSpell)
    val entity_projectile_arrow = this.entityType<EntityProjectileArrow>("entity_projectile_arrow", EntityClassification.MISC, 0.25f, 0.25f, ::EntityProjectileArrow, ::EntityProjectileArrow)

    /**
     * Handles the entity type registry event and passes it to onRegister.
     */
    @SubscribeEvent
    fun onRegisterEntities(event: RegistryEvent.Register<EntityType<*>>) = this.onRegister(event)

    /**
     * Chains the builder with the factory and classification, the size and the client factory,
     * builds with the name, then passes the result to pre under that same name.
     */
    private fun <T : Entity> entityType(name: String, classification: EntityClassification, sizeX: Float, sizeY: Float, factory: (EntityType<T>, World) -> T, customClientFactory: (FMLPlayMessages.SpawnEntity, World) -> T): EntityType<T> =
        EntityType.Builder.func_220322_a(factory, classification).func_220321_a(sizeX, sizeY).setCustomClientFactory(customClientFactory).func_206830_a(name).pre(name)

    /**
     * Client-only.
     */
    @OnlyIn(Dist.CLIENT)
    fun registerRenderers() {
        // Each mapping pairs an entity class with its renderer's constructor reference.
        RenderingRegistry.registerEntityRenderingHandler(EntityProjectileSpell::class.java, ::EntityProjectileSpellRenderer)
        RenderingRegistry.registerEntityRenderingHandler(EntityProjectileArrow::class.java, ::EntityProjectileArrowRenderer)
    }

}
