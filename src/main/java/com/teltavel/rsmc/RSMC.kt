/*
 * Sets up a Forge mod: the constructor subscribes handler objects to the game event bus and
 * registry objects to the mod event bus, then hooks common and client setup. Common setup finishes
 * item setup, populates biomes, forces recipe and data objects to initialize, and then loads item
 * values and plugins. Client setup registers screens, renderers and keys, then uses reflection to
 * swap the vanilla armor, head and cape layers on both the default and the slim player renderers
 * for custom layers.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.client.BetterArmorLayer
import com.teltavel.rsmc.client.BetterCapeLayer
import com.teltavel.rsmc.client.BetterHeadLayer
import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.eventhandler.AgilityEventHandler
import com.teltavel.rsmc.eventhandler.BlockEventHandler
import com.teltavel.rsmc.eventhandler.CharmHandler
import com.teltavel.rsmc.eventhandler.ClientEventHandler
import com.teltavel.rsmc.eventhandler.ClientGuiRenderHandler
import com.teltavel.rsmc.eventhandler.CombatEventHandler
import com.teltavel.rsmc.eventhandler.EntityEventHandler
import com.teltavel.rsmc.eventhandler.KeyEventHandler
import com.teltavel.rsmc.eventhandler.MouseClickHandler
import com.teltavel.rsmc.eventhandler.PlayerEfficiencyHandler
import com.teltavel.rsmc.eventhandler.PlayerInteractHandler
import com.teltavel.rsmc.eventhandler.PlayerLoginHandler
import com.teltavel.rsmc.eventhandler.ServerEventHandler
import com.teltavel.rsmc.eventhandler.ToolTipEventHandler
import com.teltavel.rsmc.eventhandler.WorldEventHandler
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.model.ModelLibrary
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.PluginLoaders
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManager
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.skill.hunter.HunterTrapManager

import java.lang.reflect.Field

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.entity.LivingRenderer
import net.minecraft.client.renderer.entity.PlayerRenderer
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer
import net.minecraft.client.renderer.entity.layers.CapeLayer
import net.minecraft.client.renderer.entity.layers.HeadLayer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

@Mod("rsmc")
class RSMC {

    /**
     * Objects registered on MinecraftForge.EVENT_BUS receive in-game events, while those
     * registered on the mod event bus below receive loading and registry events.
     */
    init {
        MinecraftForge.EVENT_BUS.register(WorldEventHandler)
        MinecraftForge.EVENT_BUS.register(PlayerLoginHandler)
        MinecraftForge.EVENT_BUS.register(ToolTipEventHandler)
        // ModelLibrary is also registered on the mod event bus further down, so it can receive
        // events from both buses.
        MinecraftForge.EVENT_BUS.register(ModelLibrary)
        MinecraftForge.EVENT_BUS.register(BlockEventHandler)
        MinecraftForge.EVENT_BUS.register(PlayerInteractHandler)
        MinecraftForge.EVENT_BUS.register(CharmHandler)
        MinecraftForge.EVENT_BUS.register(EntityEventHandler)
        MinecraftForge.EVENT_BUS.register(PlayerEfficiencyHandler)
        MinecraftForge.EVENT_BUS.register(CombatEventHandler)
        MinecraftForge.EVENT_BUS.register(AgilityEventHandler)
        MinecraftForge.EVENT_BUS.register(KeyEventHandler)
        MinecraftForge.EVENT_BUS.register(MouseClickHandler)
        MinecraftForge.EVENT_BUS.register(ClientGuiRenderHandler)
        MinecraftForge.EVENT_BUS.register(ServerEventHandler)

        val context = FMLJavaModLoadingContext.get()

        context.modEventBus.register(ClientEventHandler)

        // Referenced only to force the object's initialization
        RSMCPacketHandler
        FMLJavaModLoadingContext.get().getModEventBus().register(ItemLibrary)
        FMLJavaModLoadingContext.get().getModEventBus().register(FeatureLibrary)
        FMLJavaModLoadingContext.get().getModEventBus().register(TileEntityLibrary)
        FMLJavaModLoadingContext.get().getModEventBus().register(EntityLibrary)
        FMLJavaModLoadingContext.get().getModEventBus().register(ModelLibrary)
        FMLJavaModLoadingContext.get().getModEventBus().register(ContainerRegistry)
        FMLJavaModLoadingContext.get().getModEventBus().register(ParticleLibrary)
        // Forge routes each listener by its lambda's parameter type; common setup runs on both
        // client and server, while client setup fires only on the client.
        FMLJavaModLoadingContext.get().getModEventBus().addListener { ev: FMLCommonSetupEvent -> this.commonSetup(ev) }
        FMLJavaModLoadingContext.get().getModEventBus().addListener { ev: FMLClientSetupEvent -> clientSetup(ev) }
    }

    /**
     * Item post-init and biome population come first, and item values and plugins are loaded last,
     * after the recipe and data objects have been initialized.
     */
    private fun commonSetup(event: FMLCommonSetupEvent) {
        ItemLibrary.postInit()
        FeatureLibrary.populateBiomes()

        // Referenced only to force the objects' initialization
        SmeltingRecipeManager
        AnvilRecipeManager
        ArtisanRecipeManager
        PlantDatas
        CookingRecipes
        HunterTrapManager
        FishingRecipes

        ItemValues.load()

        PluginLoaders.load()
    }

    /**
     * Layer replacement runs last, after screen factories, entity renderers and key setup.
     */
    private fun clientSetup(event: FMLClientSetupEvent) {
        ContainerRegistry.registerScreenFactories()
        EntityLibrary.registerRenderers()

        KeyEventHandler.onSetupClient(event)

        replaceRenderLayers()
    }

    private fun replaceRenderLayers() {
        val mc = Minecraft.func_71410_x()
        val renderManager = mc.func_175598_ae()

        // The field is found by its type rather than its name, and the first declared field of
        // type PlayerRenderer is used; if there is none, setup fails with NoSuchFieldException.
        val playerRendererField = EntityRendererManager::class.java.declaredFields.firstOrNull { it.type == PlayerRenderer::class.java }
            ?: throw NoSuchFieldException("Could not find playerRenderer field")
        val playerRenderer = playerRendererField.use { it[renderManager] as PlayerRenderer }
        // The "slim" entry of the skin map is cast without a null check, so setup throws if that
        // entry is missing.
        val slimPlayerRenderer = renderManager.skinMap["slim"] as PlayerRenderer

        // The first declared List field of LivingRenderer is treated as the layer list that both
        // player renderers share.
        val layerRenderersField = LivingRenderer::class.java.declaredFields.firstOrNull { it.type == java.util.List::class.java } ?: throw NoSuchFieldException("could not find layerRenderers field")
        // Access is opened once for all six replacements; each layer kind is swapped on the
        // default renderer and then on the slim one.
        layerRenderersField.use { field ->
            replaceArmorLayer(field, playerRenderer)
            replaceArmorLayer(field, slimPlayerRenderer)

            replaceHeadLayer(field, playerRenderer)
            replaceHeadLayer(field, slimPlayerRenderer)

            replaceCapeLayer(field, playerRenderer)
            replaceCapeLayer(field, slimPlayerRenderer)
        }
    }

    /**
     * Makes the field accessible, runs the block, and resets access only when the block returns
     * normally; if the block throws, the field stays accessible.
     */
    private inline fun <R> Field.use(block: (Field) -> R): R {
        isAccessible = true
        return block(this).also {
            isAccessible = false
        }
    }

    private fun <T : LayerRenderer<*, *>> replaceLayer(layerRenderersField: Field, renderer: Any?, layerClass: Class<*>, newLayer: (PlayerRenderer) -> T) {
        // The safe cast turns a null or non-ArrayList value into a NullPointerException with a
        // message, rather than a ClassCastException.
        val layerRenderers = layerRenderersField[renderer] as? ArrayList<LayerRenderer<*, *>> ?: throw NullPointerException("could not get layerRenderers from renderer")

        // Only an exact class match counts, so a subclass of layerClass is not found. If nothing
        // matches, remove(null) takes nothing out and the new layer is still added, giving an
        // extra layer instead of a swap.
        val currentLayer = layerRenderers.find { it.javaClass == layerClass }
        layerRenderers.remove(currentLayer)
        // The new layer is appended to the end of the list, so it renders after every other layer
        // whatever the old layer's position was; a renderer that is not a PlayerRenderer fails
        // this cast.
        layerRenderers.add(newLayer(renderer as PlayerRenderer))
    }

    private fun replaceArmorLayer(layerRenderersField: Field, renderer: Any?) {
        replaceLayer(layerRenderersField, renderer, BipedArmorLayer::class.java) {
             // The custom armor layer receives two biped models built with size arguments 0.5 and
             // 1.0, in that order.
             BetterArmorLayer(it, BipedModel(0.5f), BipedModel(1.0f))
        }
    }

    private fun replaceHeadLayer(layerRenderersField: Field, renderer: Any?) {
        replaceLayer(layerRenderersField, renderer, HeadLayer::class.java) {
            // The head layer's factory takes only the player renderer.
            BetterHeadLayer(it)
        }
    }

    private fun replaceCapeLayer(layerRenderersField: Field, renderer: Any?) {
        replaceLayer(layerRenderersField, renderer, CapeLayer::class.java) {
            // The cape layer is replaced the same way, matched exactly on CapeLayer.
            BetterCapeLayer(it)
        }
    }
}
