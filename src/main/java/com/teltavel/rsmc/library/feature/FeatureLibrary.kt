/*
 * Adds this mod's world generation to biomes and handles its Feature registry event. When the
 * object is created, the rune essence feature is built through pre, and Forge hands the Feature
 * registry event to the subscribed handler. populateBiomes then runs in a fixed order: it empties
 * the ore and vegetation stages of every registered biome, refills the ores, and adds rune altars,
 * herbs, crops, bushes, fruit and trees to chosen biomes. Rune essence and altars go into
 * SURFACE_STRUCTURES, which the clearing step leaves alone, so a second call to populateBiomes
 * adds those again while the ore and vegetation stages are rebuilt from empty.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.world.gen.feature.RuneEssenceFeature
import net.minecraft.block.Block
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes
import net.minecraft.world.biome.DefaultBiomeFeatures
import net.minecraft.world.gen.GenerationStage.Decoration
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.IFeatureConfig
import net.minecraft.world.gen.feature.NoFeatureConfig
import net.minecraft.world.gen.feature.OreFeatureConfig
import net.minecraft.world.gen.feature.OreFeatureConfig.FillerBlockType
import net.minecraft.world.gen.placement.ChanceConfig
import net.minecraft.world.gen.placement.CountRangeConfig
import net.minecraft.world.gen.placement.FrequencyConfig
import net.minecraft.world.gen.placement.Placement
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.ForgeRegistries

/**
 * Declared as an object, so there is one instance, and its feature_rune_essence is the single
 * value both helpers in addOreFeatures place.
 */
object FeatureLibrary : Library<Feature<*>>() {

    /**
     * Built once, during object initialisation, by pre with the name "feature_rune_essence"; both
     * biomes in addOreFeatures receive this same instance.
     */
    val feature_rune_essence: RuneEssenceFeature = RuneEssenceFeature.pre("feature_rune_essence")


    /**
     * Forge event-bus handler for the Feature registry event; it does no work itself and only
     * passes the event to onRegister from Library.
     */
    @SubscribeEvent
    fun onRegisterFeatures(event: RegistryEvent.Register<Feature<*>>) {
        onRegister(event)
    }

    /**
     * Empties the UNDERGROUND_ORES and VEGETAL_DECORATION stages of each biome in the Forge biome
     * registry at call time. Other stages, such as SURFACE_STRUCTURES, keep their contents, and
     * biomes registered after this call are not touched.
     */
    private fun removeVanillaFeatures() {
        for (biome in ForgeRegistries.BIOMES) {
            biome.clearFeatures(Decoration.UNDERGROUND_ORES)
            biome.clearFeatures(Decoration.VEGETAL_DECORATION)
        }
    }

    /**
     * Rebuilds the ore stage that removeVanillaFeatures emptied, so it has to run after that step;
     * it also places rune essence in two fixed biomes.
     */
    private fun addOreFeatures() {
        // Rune essence goes into SURFACE_STRUCTURES, not the ore stage, using
        // Placement.field_215026_l with ChanceConfig(16); the second biome below gets exactly the
        // same settings.
        Biomes.field_76774_n.func_203611_a(Decoration.SURFACE_STRUCTURES,Biome.func_222280_a(
                feature_rune_essence, IFeatureConfig.field_202429_e, Placement.field_215026_l, ChanceConfig(16)
        ))


        Biomes.field_185445_W.func_203611_a(Decoration.SURFACE_STRUCTURES,Biome.func_222280_a(
                feature_rune_essence, IFeatureConfig.field_202429_e, Placement.field_215026_l, ChanceConfig(16)
        ))
        // Every registered biome gets the same ore list, so ore placement here does not differ
        // from biome to biome.
        val registry = ForgeRegistries.BIOMES
        for (biome in registry.getValues()) {

            // Add vanilla ores
            DefaultBiomeFeatures.func_222326_g(biome)

            // Each ore kit supplies its own vein size, height limit and count, passed in the order
            // addOre declares them: block, maxVein, maxHeight, count.
            for (ore in ItemLibrary.oreKits) {
                addOre(biome, ore.block, ore.maxVein, ore.maxHeight, ore.count) // Ore
            }

            // Gem ore is set by hand rather than by a kit: vein size 2, height limit 64 and count
            // 4, which addOre turns into CountRangeConfig(4, 0, 0, 64).
            addOre(biome, ItemLibrary.block_ore_gem, 2, 64, 4) // Ore
        }
    }

    /**
     * Places a rune kit's feature in the receiver biome's SURFACE_STRUCTURES stage, using the same
     * placement as rune essence but with ChanceConfig(500) instead of 16. Because that stage is
     * never cleared, each call adds one more entry.
     */
    private fun Biome.addRuneAltar(kit: RuneItemKit) {
        this.func_203611_a(Decoration.SURFACE_STRUCTURES, Biome.func_222280_a(
                kit.feature,
                IFeatureConfig.field_202429_e,
                Placement.field_215026_l,
                ChanceConfig(500)
        ))
    }

    /**
     * Spreads fifteen rune kits over 29 biomes. No biome appears twice in this method, so each
     * listed biome gets exactly one altar. Every kit goes through addRuneAltar with the same
     * settings, so only the biome list differs from kit to kit.
     */
    private fun addRuneAltarFeatures() {
        Biomes.field_76772_c.addRuneAltar(ItemLibrary.kit_air)

        arrayOf(
            Biomes.field_76780_h,
            Biomes.field_150599_m
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_water) }

        Biomes.field_76767_f.addRuneAltar(ItemLibrary.kit_earth)

        arrayOf(
            Biomes.field_76769_d,
            Biomes.field_76786_s
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_fire) }

        arrayOf(
            Biomes.field_76768_g,
            Biomes.field_76784_u
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_mind) }

        arrayOf(
            Biomes.field_150585_R,
            Biomes.field_185430_ab
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_chaos) }

        arrayOf(
            Biomes.field_150588_X,
            Biomes.field_150587_Y,
            Biomes.field_185435_ag,
            Biomes.field_185436_ah
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_death) }

        ;arrayOf(
            Biomes.field_150589_Z,
            Biomes.field_150608_ab,
            Biomes.field_185437_ai,
            Biomes.field_150607_aa,
            Biomes.field_185438_aj
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_blood) }

        arrayOf(
            Biomes.field_150583_P,
            Biomes.field_150582_Q
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_body) }

        Biomes.field_185444_T.addRuneAltar(ItemLibrary.kit_cosmic)

        arrayOf(
            Biomes.field_150584_S,
            Biomes.field_150579_T
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_astral) }

        arrayOf(
            Biomes.field_76782_w,
            Biomes.field_76792_x
        ).forEach { biome -> biome.addRuneAltar(ItemLibrary.kit_nature) }

        Biomes.field_185441_Q.addRuneAltar(ItemLibrary.kit_law)
        Biomes.field_76770_e.addRuneAltar(ItemLibrary.kit_soul)
        Biomes.field_76775_o.addRuneAltar(ItemLibrary.kit_infinity)
    }

    /**
     * Adds every berry kit to the same three biomes through the chance helper, using each kit's
     * own featureChance. A kit added to berryKits therefore reaches all three biomes without
     * further edits here.
     */
    private fun addBushFeatures() {
        arrayOf(
            Biomes.field_76772_c,
            Biomes.field_76767_f,
            Biomes.field_185441_Q
        ).forEach { biome ->
            for (bush in ItemLibrary.berryKits) {
                biome.addVegetationWithChance(bush.feature, bush.featureChance)
            }
        }
    }

    /**
     * Several tree features stack in one biome's VEGETAL_DECORATION stage. For example,
     * field_76767_f gets common at frequency 4 and oak at 2, then yew, magic and elder by chance
     * at 25, 50 and 75.
     */
    private fun addTreeFeatures() {
        // Common trees
        Biomes.field_76767_f.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 4)
        Biomes.field_150585_R.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_185430_ab.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_76785_t.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 4)
        Biomes.field_150580_W.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 2)
        Biomes.field_76768_g.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_76784_u.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_150590_f.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 4)
        Biomes.field_150584_S.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 4)
        Biomes.field_150579_T.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 4)
        Biomes.field_185431_ac.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 2)
        Biomes.field_185432_ad.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_185433_ae.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_150578_U.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_150581_V.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_76775_o.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 1)
        Biomes.field_76782_w.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 12)
        Biomes.field_76792_x.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 12)
        Biomes.field_185446_X.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 12)
        Biomes.field_150574_L.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 4)
        Biomes.field_185447_Y.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 4)
        Biomes.field_222370_aw.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_222371_ax.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 8)
        Biomes.field_76780_h.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 2)
        Biomes.field_150599_m.addVegetationWithFrequency(ItemLibrary.kit_wood_common.feature, 2)

        // Oak trees
        Biomes.field_76767_f.addVegetationWithFrequency(ItemLibrary.kit_wood_oak.feature, 2)
        Biomes.field_150585_R.addVegetationWithFrequency(ItemLibrary.kit_wood_oak.feature, 4)
        Biomes.field_185430_ab.addVegetationWithFrequency(ItemLibrary.kit_wood_oak.feature, 4)
        Biomes.field_76785_t.addVegetationWithFrequency(ItemLibrary.kit_wood_oak.feature, 2)

        // Willow goes, at frequency 4, to the same two biomes that receive the water altar.
        arrayOf(
            Biomes.field_76780_h,
            Biomes.field_150599_m
        ).forEach { biome ->
            biome.addVegetationWithFrequency(ItemLibrary.kit_wood_willow.feature, 4)
        }

        arrayOf(
            Biomes.field_150583_P,
            Biomes.field_150582_Q,
            Biomes.field_185448_Z,
            Biomes.field_185429_aa
        ).forEach { biome ->
            biome.addVegetationWithFrequency(ItemLibrary.kit_wood_maple.feature, 4)
        }

        // Yew is the only tree here placed by chance 25, and it is spread over twelve biomes
        // rather than set by a frequency per biome.
        arrayOf(
            Biomes.field_76767_f,
            Biomes.field_150583_P,
            Biomes.field_150582_Q,
            Biomes.field_185448_Z,
            Biomes.field_76768_g,
            Biomes.field_76784_u,
            Biomes.field_150578_U,
            Biomes.field_150581_V,
            Biomes.field_150584_S,
            Biomes.field_150579_T,
            Biomes.field_185432_ad,
            Biomes.field_185433_ae
        ).forEach { biome ->
            biome.addVegetationWithChance(ItemLibrary.kit_wood_yew.feature, 25)
        }

        // field_76789_p is the only biome that gets magic trees by frequency (1); the five biomes
        // below get them by chance 50 instead.
        Biomes.field_76789_p.addVegetationWithFrequency(ItemLibrary.kit_wood_magic.feature, 1)

        arrayOf(
            Biomes.field_76767_f,
            Biomes.field_150583_P,
            Biomes.field_150582_Q,
            Biomes.field_185448_Z,
            Biomes.field_185429_aa
        ).forEach { biome ->
            biome.addVegetationWithChance(ItemLibrary.kit_wood_magic.feature, 50)
        }

        // Elder is added by chance 75 to seven biomes, including the two willow biomes and the
        // four maple biomes.
        arrayOf(
            Biomes.field_76767_f,
            Biomes.field_76780_h,
            Biomes.field_150599_m,
            Biomes.field_150583_P,
            Biomes.field_150582_Q,
            Biomes.field_185448_Z,
            Biomes.field_185429_aa
        ).forEach { biome ->
            biome.addVegetationWithChance(ItemLibrary.kit_wood_elder.feature, 75)
        }

        arrayOf(
            Biomes.field_150585_R,
            Biomes.field_185430_ab
        ).forEach { biome ->
            biome.addVegetationWithChance(ItemLibrary.kit_wood_shadowbark.feature, 75)
        }
    }

    /**
     * Fruit kits use a fixed chance of 50 in three biome groups. Herbs, crops and berries differ,
     * since they read featureChance from each kit.
     */
    private fun addFruitFeatures() {
        arrayOf(
                Biomes.field_76767_f,
                Biomes.field_150583_P,
                Biomes.field_150582_Q,
                Biomes.field_150585_R,
                Biomes.field_185430_ab
        ).forEach { biome ->
            biome.addVegetationWithChance(ItemLibrary.kit_apple.feature, 50)
            biome.addVegetationWithChance(ItemLibrary.kit_orange.feature, 50)
            biome.addVegetationWithChance(ItemLibrary.kit_cherry.feature, 50)
        }

        arrayOf(
                Biomes.field_76782_w,
                Biomes.field_76792_x
        ).forEach { biome ->
            biome.addVegetationWithChance(ItemLibrary.kit_banana.feature, 50)
            biome.addVegetationWithChance(ItemLibrary.kit_pineapple.feature, 50)
            biome.addVegetationWithChance(ItemLibrary.kit_curry.feature, 50)
        }

        arrayOf(
                Biomes.field_76769_d,
                Biomes.field_76786_s,
                Biomes.field_185442_R,
                Biomes.field_76787_r
        ).forEach { biome ->
            biome.addVegetationWithChance(ItemLibrary.kit_papaya.feature, 50)
            biome.addVegetationWithChance(ItemLibrary.kit_coconut.feature, 50)
        }
    }


    /**
     * Each of these six biomes gets every herb kit, each with its own featureChance.
     */
    private fun addHerbFeatures() {
        arrayOf(
                Biomes.field_76767_f,
                Biomes.field_185444_T,
                Biomes.field_150583_P,
                Biomes.field_150582_Q,
                Biomes.field_150585_R,
                Biomes.field_185430_ab
        ).forEach { biome ->
            for (herb in ItemLibrary.herbKits) {
                biome.addVegetationWithChance(herb.feature, herb.featureChance)
            }
        }
    }


    /**
     * These two biomes also appear in addBushFeatures, so they receive both every crop kit and
     * every berry kit.
     */
    private fun addCropFeatures() {
        arrayOf(
                Biomes.field_76772_c,
                Biomes.field_185441_Q
        ).forEach { biome ->
            for (crop in ItemLibrary.cropKits) {
                biome.addVegetationWithChance(crop.feature, crop.featureChance)
            }
        }
    }

    /**
     * removeVanillaFeatures must come first, because every later step only appends to the stage
     * lists. If it ran later it would wipe the new ores and plants; if it were skipped,
     * addOreFeatures would add the vanilla ores a second time. Within VEGETAL_DECORATION, entries
     * end up in the order herbs, crops, bushes, fruit, trees.
     */
    fun populateBiomes() {
        removeVanillaFeatures()
        addOreFeatures()
        addRuneAltarFeatures()
        addHerbFeatures()
        addCropFeatures()
        addBushFeatures()
        addFruitFeatures()
        addTreeFeatures()
    }

    /**
     * Builds an ore entry for the UNDERGROUND_ORES stage. It uses Feature.field_202290_aj with an
     * OreFeatureConfig that targets NATURAL_STONE filler, places the block's func_176223_P() state
     * and sets vein size maxVein. Placement is Placement.field_215028_n with
     * CountRangeConfig(count, 0, 0, maxHeight). The values are not checked, so zero or negative
     * ones are passed on unchanged.
     */
    private fun addOre(biome: Biome, block: Block, maxVein: Int, maxHeight: Int, count: Int){
        biome.func_203611_a(Decoration.UNDERGROUND_ORES,
         Biome.func_222280_a(Feature.field_202290_aj,
          OreFeatureConfig(
           FillerBlockType.NATURAL_STONE,
           block.func_176223_P(),
           maxVein),
         Placement.field_215028_n,
        CountRangeConfig(count, 0, 0, maxHeight)
    ))
    }

    /**
     * Chance-based vegetation entry. The feature must take NoFeatureConfig, and chance goes
     * straight into ChanceConfig; values used in this file run from 25 to 75 for trees and fruit,
     * and come from featureChance for kits.
     */
    private fun Biome.addVegetationWithChance(feature: Feature<NoFeatureConfig>, chance: Int) {
        this.func_203611_a(Decoration.VEGETAL_DECORATION, Biome.func_222280_a(
                feature,
                IFeatureConfig.field_202429_e,
                Placement.field_215026_l,
                ChanceConfig(chance)
        ))
    }
    /**
     * Same shape as the chance helper, but with Placement.field_215016_b and FrequencyConfig; the
     * frequencies used in this file run from 1 to 12.
     */
    private fun Biome.addVegetationWithFrequency(feature: Feature<NoFeatureConfig>, frequency: Int) {
        this.func_203611_a(Decoration.VEGETAL_DECORATION, Biome.func_222280_a(
                feature,
                IFeatureConfig.field_202429_e,
                Placement.field_215016_b,
                FrequencyConfig(frequency)
        ))
    }


    /**
     * Calls clear() on what func_203607_a returns for the given stage. removeVanillaFeatures
     * relies on this emptying that stage's feature list in the biome itself.
     */
    private fun Biome.clearFeatures(decoration: Decoration) {
        this.func_203607_a(decoration).clear()
    }

}
