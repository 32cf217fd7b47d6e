/*
 * Registers a fixed list of OBJ models under the rsmc namespace through two Forge client events.
 * Both handlers walk the same (type, name) list, which the init block fills. Texture stitching
 * adds each `<type>/<name>_mat` sprite. Model baking loads each `<type>/<name>.obj`, bakes it and
 * stores it in the registry.
 */
package com.teltavel.rsmc.library.model

import com.teltavel.rsmc.LOGGER
import net.minecraft.client.renderer.model.IBakedModel
import net.minecraft.client.renderer.model.ModelResourceLocation
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.client.event.TextureStitchEvent
import net.minecraftforge.client.model.BasicState
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.client.model.ModelLoaderRegistry
import net.minecraftforge.client.model.obj.OBJModel
import net.minecraftforge.eventbus.api.SubscribeEvent

object ModelLibrary {

    /**
     * Type is the folder and name the file stem, so ("block", "block_smelter") becomes
     * rsmc:block/block_smelter.obj and the sprite rsmc:block/block_smelter_mat.
     */
    private val modelData: ArrayList<Pair<String, String>> = arrayListOf()

    init {
        model("block", "block_smelter")
    }

    private fun model(type: String, name: String) {
        modelData.add(type to name)
    }

    // Loads models
    @SubscribeEvent
    fun onModelBakeEvent(event: ModelBakeEvent) {
        val modelLoader = event.modelLoader
        val modelRegistry = event.modelRegistry
        modelData.forEach { (type, name) ->
            loadOBJ(type, name, modelLoader, modelRegistry)
        }
    }

    private fun loadOBJ(type: String, name: String, modelLoader: ModelLoader, modelRegistry: MutableMap<ResourceLocation, IBakedModel>) {
        // If the result is not an OBJModel, as with the missing-model fallback, this entry is
        // skipped and nothing is registered for it.
        val model: OBJModel = ModelLoaderRegistry.getModelOrMissing(ResourceLocation("rsmc", "$type/$name.obj")) as? OBJModel
                ?: return
        // Bake the model into the model registry
        val bakedModel: IBakedModel = model.bake(modelLoader, ModelLoader.defaultTextureGetter(), BasicState(model.defaultState, false), DefaultVertexFormats.field_176599_b)
        // The key holds only the name, with no type and no variant, so two entries sharing a name
        // in different types overwrite each other.
        modelRegistry[ModelResourceLocation("rsmc", name)] =  bakedModel

    }

    // Adds each model's material sprite to the texture atlas
    @SubscribeEvent
    fun onPreTextureStitch(event: TextureStitchEvent.Pre) {
        modelData.forEach { (type, name) ->
            LOGGER.debug(event.addSprite(ResourceLocation("rsmc", "$type/${name}_mat")))
        }

    }

    private fun loadMaterial(type: String, name: String, event: TextureStitchEvent.Pre) {
        event.addSprite(ResourceLocation("rsmc", "$type/${name}_mat"))
    }


}
