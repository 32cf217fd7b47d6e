/*
 * Client-side Forge event listeners: one adds empty-slot item sprites to the texture atlas before
 * stitching, and a helper bakes an OBJ block model twice and registers the results under its plain
 * and inventory variants.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.client.renderer.model.ModelResourceLocation
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.client.event.TextureStitchEvent
import net.minecraftforge.client.model.BasicState
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.client.model.ModelLoaderRegistry
import net.minecraftforge.client.model.PerspectiveMapWrapper
import net.minecraftforge.client.model.obj.OBJModel
import net.minecraftforge.eventbus.api.SubscribeEvent

object ClientEventHandler {
    @SubscribeEvent
    fun onBake(event: ModelBakeEvent) {
    }

    @SubscribeEvent
    fun stitchTexture(event: TextureStitchEvent.Pre) {
        // Sprites added in the Pre phase are stitched into the atlas even when no model references
        // them, so these icons can later be looked up by name.
        event.addSprite(ResourceLocation("rsmc:item/item_empty_armor_slot_cape"))
        event.addSprite(ResourceLocation("rsmc:item/item_empty_armor_slot_gloves"))
        event.addSprite(ResourceLocation("rsmc:item/item_empty_armor_slot_neck"))
        event.addSprite(ResourceLocation("rsmc:item/item_empty_armor_slot_hand"))
        event.addSprite(ResourceLocation("rsmc:item/item_empty_armor_slot_ammo"))
    }

    /**
     * For a name such as "x", loads rsmc:block/x.obj; if the model is missing or is not an
     * OBJModel, it returns without registering anything.
     */
    private fun bakeBlockModel(bakeEvent: ModelBakeEvent, name: String) {
        // Grab obj model unbaked from model loader registry
        val model =
                ModelLoaderRegistry.getModelOrLogError(ResourceLocation("rsmc:block/$name.obj"), "missing model for $name") as? OBJModel
                        ?: return

        // Both bakes must succeed, since a null from either skips registration entirely; the two
        // calls differ only in the vertex format passed.
        model.bake(bakeEvent.modelLoader, ModelLoader.defaultTextureGetter(), BasicState(model.defaultState, true), DefaultVertexFormats.field_176600_a)?.let {
            model.bake(bakeEvent.modelLoader, ModelLoader.defaultTextureGetter(), BasicState(model.defaultState, true), DefaultVertexFormats.field_176599_b)?.let { baked ->
                val perspectiveBakedModel = PerspectiveMapWrapper(baked, BLOCK_TRANSFORMS)
                // The plain variant gets the first bake unwrapped, while the inventory variant
                // gets the second bake wrapped with BLOCK_TRANSFORMS for per-view placement.
                bakeEvent.modelRegistry.put(ModelResourceLocation("rsmc:$name", ""), it)
                bakeEvent.modelRegistry.put(ModelResourceLocation("rsmc:$name", "inventory"), perspectiveBakedModel)
            }
        }
    }
}
