/*
 * Builds the hunter deadfall trap catch table and the matching skill guide entries once, when the
 * object is first used, and then answers which catches are possible at a trap. The init block
 * calls addDeadfall once per leather kit and once per hand-listed biome set. Each addDeadfall call
 * wraps the level, experience, chance range, biomes and output stacks in a SimpleHunterRecipe,
 * stores it through addRecipe, and adds an ItemGuide to the hunter skill guide.
 * findMatchingRecipes later reads the shared recipes map and returns the weighted entries that
 * pass both the entity check and the world-position check.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.WeightedObject

import io.gallemex.RSMC.skill.hunter.HunterTrapType

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes

/**
 * As a Kotlin object, its init block runs on first access, so the guide entries only reach
 * Skills.HUNTER after something touches HunterTrapManager.
 */
object HunterTrapManager {
    /**
     * Keyed by trap type; each list keeps insertion order and is only written during init through
     * addRecipe.
     */
    private val recipes = HashMap<HunterTrapType, ArrayList<WeightedObject<HunterRecipe>>>()

    init {
        // Every leather kit gets a deadfall entry with no biomes, registered in addition to the
        // biome-bound entries below; nothing removes repeated outputs, so each call adds its own
        // weighted entry.
        ItemLibrary.leatherKits.forEach {
            // Chance range shrinks by 0.05 per tier above the first
            var base = 0.5 - ( (it.tierValue - 1.0) * 0.05 )
            // The range width is always 0.45; for example, tierValue 3 gives base 0.5 - 2 * 0.05 =
            // 0.4 and high 0.85.
            val high = base + 0.45

            addDeadfall(1F, it.level, it.experience, base, high,
                emptyArray(),
                arrayOf(
                    getStack(it.kebbit_hide),
                    getStack(ItemLibrary.item_bones_common)
                )
            )
        }

        // Reassigning biomes builds a new array each time, so a recipe registered earlier keeps
        // the array it was given.
        var biomes: Array<Biome>

        biomes = arrayOf(
            Biomes.field_76772_c, // Plains
            Biomes.field_185441_Q, // Sunflower Plains
            Biomes.field_76767_f, // Forest
            Biomes.field_185444_T, // Flower Forest
        )

        // These explicit entries follow the same steps as the kit formula: each tier adds 10 to
        // the level and takes 0.05 from both ends of the range, from 0.5–0.95 here down to
        // 0.05–0.5 at level 90.
        addDeadfall(1F, 0, 25.0, 0.5, 0.95, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_common.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        biomes = arrayOf(
            Biomes.field_76774_n, // Snowy Tundra
            Biomes.field_150577_O, // Snowy Beach
            Biomes.field_150584_S, // Snowy Taiga
            Biomes.field_150579_T, // Snowy Taiga Hills
            Biomes.field_76775_o, // Snowy Mountains
            Biomes.field_185431_ac, // Snowy Taiga Mountains
        )

        addDeadfall(1F, 10, 35.0, 0.45, 0.9, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_polar.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        biomes = arrayOf(
            Biomes.field_76767_f, // Forest
            Biomes.field_150583_P, // Birch Forest
            Biomes.field_150582_Q, // Birch Forest Hills
            Biomes.field_185448_Z, // Tall Birch Forest
            Biomes.field_185429_aa, // Tall Birch Hills
            Biomes.field_150585_R, // Dark Forest
            Biomes.field_185430_ab, // Dark Forest Hills
        )

        addDeadfall(1F, 20, 50.0, 0.4, 0.85, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_woodland.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        biomes = arrayOf(
            Biomes.field_76782_w, // Jungle
            Biomes.field_76792_x, // Jungle Hills
            Biomes.field_150574_L, // Jungle Edge
            Biomes.field_185446_X, // Modified Jungle
            Biomes.field_185447_Y, // Modified Jungle Edge
            Biomes.field_222370_aw, // Bamboo Jungle
            Biomes.field_222371_ax, // Bamboo Jungle Hills
        )

        addDeadfall(1F, 30, 70.0, 0.35, 0.8, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_wild.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        biomes = arrayOf(
            Biomes.field_76769_d, // Desert
            Biomes.field_76786_s, // Desert Hills
            Biomes.field_185442_R, // Desert Lakes
            Biomes.field_185437_ai, // Eroded Badlands
            Biomes.field_150589_Z, // Badlands
            Biomes.field_150608_ab, // Badlands Plateau
            Biomes.field_185439_ak, // Modified Badlands Plateau
        )

        addDeadfall(1F, 40, 95.0, 0.3, 0.75, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_sand.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        // Jungle and Jungle Hills also appear in the previous list, so a jungle position can match
        // both hide entries and findMatchingRecipes may return both.
        biomes = arrayOf(
            Biomes.field_76787_r, // Beach
            Biomes.field_76782_w, // Jungle
            Biomes.field_76792_x, // Jungle Hills
        )

        addDeadfall(1F, 50, 125.0, 0.25, 0.7, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_tropical.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        biomes = arrayOf(
            Biomes.field_76768_g, // Taiga
            Biomes.field_76784_u, // Taiga Hills
            Biomes.field_150590_f, // Taiga Mountains
            Biomes.field_150578_U, // Giant Tree Taiga
            Biomes.field_150581_V, // Giant Tree Taiga Hills
            Biomes.field_185432_ad, // Giant Spruce Taiga
            Biomes.field_185433_ae, // Giant Spruce Taiga Hills
        )

        addDeadfall(1F, 60, 160.0, 0.2, 0.65, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_spiky.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        // Eroded Badlands is also in the sand list, and Mountains, Gravelly Mountains and Modified
        // Gravelly Mountains appear again in the next list, so these catches overlap as well.
        biomes = arrayOf(
            Biomes.field_185437_ai, // Eroded Badlands
            Biomes.field_150576_N, // Stone Shore
            Biomes.field_76770_e, // Mountains
            Biomes.field_185443_S, // Gravelly Mountains
            Biomes.field_185434_af, // Modified Gravelly Mountains
        )

        addDeadfall(1F, 70, 200.0, 0.15, 0.6, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_rocky.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        biomes = arrayOf(
            Biomes.field_185435_ag, // Shattered Savanna
            Biomes.field_185436_ah, // Shattered Savanna Plateau
            Biomes.field_76770_e, // Mountains
            Biomes.field_150580_W, // Wooded Mountains
            Biomes.field_76783_v, // Mountain Edge
            Biomes.field_76775_o, // Snowy Mountains
            Biomes.field_150590_f, // Taiga Mountains
            Biomes.field_185431_ac, // Snowy Taiga Mountains
            Biomes.field_185443_S, // Gravelly Mountains
            Biomes.field_185434_af, // Modified Gravelly Mountains
        )

        addDeadfall(1F, 80, 245.0, 0.1, 0.55, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_highland.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )

        biomes = arrayOf(
            Biomes.field_76780_h, // Swamp
            Biomes.field_150599_m, // Swamp Hills
        )

        addDeadfall(1F, 90, 300.0, 0.05, 0.5, biomes,
            arrayOf(
                ItemStack(ItemLibrary.kit_murky.kebbit_hide),
                ItemStack(ItemLibrary.item_bones_common)
            )
        )
    }

    /**
     * Both the recipe and the guide read outputs, and the guide takes its first element, so an
     * empty outputs array would throw.
     */
    private fun addDeadfall(weight: Float, level: Int, exp: Double, base: Double, high: Double, biomes: Array<Biome>, outputs: Array<ItemStack>) {
        addRecipe(HunterTrapType.DEADFALL, weight, SimpleHunterRecipe(
            SkillRequirements().require(Skills.HUNTER, level, exp),
            base,
            high,
            biomes,
            outputs
        ))

        // The description is a header line plus one line per biome; for the kit entries with no
        // biomes it holds only the header.
        val desc = ArrayList<ITextComponent>()
        desc.add(StringTextComponent("Can be found in:"))

        // Each biome's func_205403_k result is added as one ITextComponent, in the order of the
        // biomes array.
        desc.addAll(biomes.map { it.func_205403_k() })

        // The guide unlocks at the recipe's level and shows the first output stack; the title
        // appends that stack's func_200301_q text to the fixed prefix through func_150257_a.
        ItemGuide(level, outputs[0], StringTextComponent("You can now deadfall trap for ").func_150257_a(outputs.first().func_200301_q()), *desc.toTypedArray()).apply {
            Skills.HUNTER.skillGuide.addGuide(this, "Deadfall")
        }
    }

    private fun addRecipe(trapType: HunterTrapType, weight: Float, recipe: HunterRecipe) {
        // getOrPut creates the list the first time a trap type is seen, so later calls append to
        // the same list.
        recipes.getOrPut(trapType, { ArrayList() }).add(WeightedObject(weight, recipe))
    }

    fun findMatchingRecipes(trapType: HunterTrapType, entity: LivingEntity, world: World, pos: BlockPos): List<WeightedObject<HunterRecipe>> {
        // A trap type with no registered entries yields an empty list rather than null. Because &&
        // short-circuits, matches is not called for an entry whose canEntityAccess check fails.
        // The weights are kept so the caller can make its weighted pick.
        return recipes[trapType]?.filter { it.theObject.canEntityAccess(entity) && it.theObject.matches(world, pos) } ?: emptyList()
    }
}
