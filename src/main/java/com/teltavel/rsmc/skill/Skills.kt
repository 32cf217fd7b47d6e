/*
 * Builds a registry of named skills, attaches guide pages to each, and provides helpers that build
 * firework item stacks from explosion NBT. Each skill property is created, passed through the
 * private register extension, which rejects a repeated name, and then handed to addOverview, which
 * attaches an overview guide holding its description lines. Kotlin runs an object's property
 * initializers and init blocks in source order, so the init block sees every skill already
 * registered and with its overview guide in place. Lookups go through the map by name. The
 * firework helpers nest explosion compounds in a list, which is stored with a flight byte under a
 * Fireworks compound on the stack.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.guide.SkillOverviewGuide
import com.teltavel.rsmc.skill.guide.TitledBasicGuide
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT

object Skills {
    /**
     * Keys are the exact name strings, so lookups are case-sensitive. Entries are added only by
     * register while the object initializes, and HashMap iteration order is unspecified.
     */
    private val skillsByName = HashMap<String, SkillBase>()

    /**
     * register runs before addOverview, so a repeated name throws before any guide is attached to
     * the new skill.
     */
    val ATTACK = addOverview(SkillBase("attack", Colors.COLORS_ATTACK, 0 to 0, 0).register(),
        "Attack determines which", "melee weapons you may use", "and accuracy with them")

    val STRENGTH = addOverview(SkillBase("strength", Colors.COLORS_STRENGTH, 0 to 1, 3).register(),
        "Strength allows you to hit", "harder with melee attacks")

    val DEFENCE = addOverview(SkillBase("defence", Colors.COLORS_DEFENCE, 0 to 2, 6).register(),
        "Defence determines what melee", "armor you may wear and decreases", "your chance of taking ranged damage")

    val RANGED = addOverview(SkillBase("ranged", Colors.COLORS_RANGED, 1 to 0, 1).register(),
        "Ranged determines which", "ranged weapons you may use", "and accuracy with them")

    val SIGHT = addOverview(SkillBase("sight", Colors.COLORS_SIGHT, 1 to 1, 4).register(),
        "Sight allows you to hit", "harder with ranged attacks")

    val EVASION = addOverview(SkillBase("evasion", Colors.COLORS_EVASION, 1 to 2, 7).register(),
        "Evasion determines what ranged", "armor you may wear and decreases", "your chance of taking magic damage")

    val MAGIC = addOverview(SkillBase("magic", Colors.COLORS_MAGIC, 2 to 0, 2).register(),
        "Magic determines which spells", "and weapons you may use", "and accuracy with them")

    val WILL = addOverview(SkillBase("will", Colors.COLORS_WILL, 2 to 1, 5).register(),
        "Will allows you to hit", "harder with magic attacks")

    val WARDING = addOverview(SkillBase("warding", Colors.COLORS_WARDING, 2 to 2, 8).register(),
        "Warding determines what magic", "armor you may wear and decreases", "your chance of taking melee damage")

    val CONSTITUTION = addOverview(SkillBase("constitution", Colors.COLORS_CONSTITUTION, 0 to 3, 9).register(),
        "Constitution determines how", "much health you have")

    val PRAYER = addOverview(SkillBase("prayer", Colors.COLORS_PRAYER, 1 to 3, 10).register(),
        "Prayer determines which", "PRAYERS you can use to", "assist you in combat")

    /**
     * The description is one placeholder line. Any number of lines can be passed because
     * addOverview takes them as a vararg.
     */
    val SUMMONING = addOverview(SkillBase("summoning", Colors.COLORS_SUMMONING, 2 to 3, 11).register(),
        "Coming soon!")

    val MINING = addOverview(SkillBase("mining", Colors.COLORS_MINING, 0 to 4, 12).register(),
        "Mining determines which", "rocks you can mine and", "how fast you mine them")

    val SMITHING = addOverview(SkillBase("smithing", Colors.COLORS_SMITHING, 0 to 5, 15).register(),
        "Smithing determines which", "metal items you can craft")

    val HUNTER = addOverview(SkillBase("hunter", Colors.COLORS_HUNTER, 0 to 6, 18).register(),
        "Hunter determines which wild", "animals you are able to trap")

    val CRAFTING = addOverview(SkillBase("crafting", Colors.COLORS_CRAFTING, 0 to 7, 21).register(),
        "Crafting determines what", "items you may craft")

    val SLAYER = addOverview(SkillBase("slayer", Colors.COLORS_SLAYER, 0 to 8, 24).register(),
        "Slayer determines which","creatures you can harm")

    val WOODCUTTING = addOverview(SkillBase("woodcutting", Colors.COLORS_WOODCUTTING, 1 to 4, 13).register(),
        "Woodcutting determines which", "trees you can cut and how", "fast they can be cut")

    val FIREMAKING = addOverview(SkillBase("firemaking", Colors.COLORS_FIREMAKING, 1 to 5, 16).register(),
        "Firemaking determines what", "logs you may burn")

    val FLETCHING = addOverview(SkillBase("fletching", Colors.COLORS_FLETCHING, 1 to 6, 19).register(),
        "Fletching determines what items", "you may make from lumber")

    val CONSTRUCTION = addOverview(SkillBase("construction", Colors.COLORS_CONSTRUCTION, 1 to 7, 22).register(),
        "Construction determines which", "blocks you can build with")

    val THIEVING = addOverview(SkillBase("thieving", Colors.COLORS_THIEVING, 1 to 9, 27).register(),
        "Thieving determines which","items you can steal and","how many can be stolen")

    val FARMING = addOverview(SkillBase("farming", Colors.COLORS_FARMING, 2 to 4, 14).register(),
        "Farming affects your ability to grow", "valuable produce from seeds")

    val HERBLORE = addOverview(SkillBase("herblore", Colors.COLORS_HERBLORE, 2 to 5, 17).register(),
        "Herblore determines which", "herbs and liquids you", "use to brew potions")

    /**
     * This entry passes four description lines, one more than the other skills, which shows the
     * guide takes whatever count is given.
     */
    val FISHING = addOverview(SkillBase("fishing", Colors.COLORS_FISHING, 2 to 6, 20).register(),
        "Fishing determines what fish", "you may catch and how", "quickly you catch them.",
        "Different fish are found in different biomes")

    val COOKING = addOverview(SkillBase("cooking", Colors.COLORS_COOKING, 2 to 7, 23).register(),
        "Cooking determines what food", "you can cook and decreases", "the chance to burn it")

    val RUNECRAFTING = addOverview(SkillBase("runecrafting", Colors.COLORS_RUNECRAFTING, 2 to 8, 26).register(),
        "Runecrafting determines which","runes you can craft and","how many can be crafted")

    val AGILITY = addOverview(SkillBase("agility", Colors.COLORS_AGILITY, 1 to 8, 25).register(),
        "Agility determines how well you move", "and how quickly stamina regenerates")
    
    /**
     * This block sits after all the skill properties, so each combat skill already holds its
     * overview guide. The Fighting Styles page is therefore added after it.
     */
    init {
        // Only these nine combat skills get the extra page. The rest keep only their overview.
        val skills = arrayOf(ATTACK, STRENGTH, DEFENCE, RANGED, SIGHT, EVASION, MAGIC, WILL, WARDING)
        for(skill in skills) {
            // A separate guide instance is built for each skill so that it can carry that skill's
            // own icon.
            val guide = TitledBasicGuide("Fighting Styles",
                skill.skillIcon,
                "Your fighting style influences your",
                "experience in combat. Fighting styles",
                "can be changed in the Equipment Screen")
            skill.skillGuide.addGuide(guide)
        }
    }

    /**
     * Marked operator so callers can write Skills["attack"]. An unknown name, such as "Attack"
     * with a capital letter, throws IllegalArgumentException instead of returning null.
     */
    operator fun get(name: String): SkillBase {
        return skillsByName[name] ?: throw IllegalArgumentException("no such skill named $name")
    }

    /**
     * Same lookup as get, but it returns null for an unknown name so callers can test without
     * catching an exception.
     */
    fun getOrNull(name: String): SkillBase? {
        return skillsByName[name]
    }

    /**
     * Copies the map's values into a new set on every read. The order follows the HashMap, not the
     * order in which the skills are declared.
     */
    val skills: Set<SkillBase>
        get() = skillsByName.values.toSet()

    /**
     * Returns the same skill it receives so the call can wrap a property initializer directly. The
     * guide is added to that skill's own skillGuide.
     */
    private fun addOverview(skill: SkillBase, vararg description: String): SkillBase {
        val guide = SkillOverviewGuide(skill, *description)
        skill.skillGuide.addGuide(guide)
        return skill
    }

    /**
     * A repeated name throws and leaves the existing entry in place. Returning the receiver lets
     * the call chain inside addOverview.
     */
    private fun SkillBase.register(): SkillBase {
        if (skillsByName.containsKey(this.name)) {
            throw IllegalArgumentException("${this.name} is already a registered skill")
        }
        skillsByName[this.name] = this
        return this
    }

    /**
     * Shortcut for a rocket with one explosion. The colors array is spread into the vararg of
     * getExplosionNBT, and the result is passed to the vararg overload below.
     */
    fun makeFirework(twinkle: Byte, trail: Byte, type: Byte, flight: Byte, colors: IntArray): ItemStack {
        return makeFirework(flight, getExplosionNBT(twinkle, trail, type, *colors))
    }

    /**
     * Explosions are added in argument order. Passing none still writes an empty Explosions list
     * alongside Flight.
     */
    fun makeFirework(flight: Byte, vararg explosions: CompoundNBT): ItemStack {
        val rocket = ItemStack(Items.field_196152_dE)

        val explosionList = ListNBT()
        explosions.forEach {
            explosionList.add(it)
        }

        // The Explosions list and the Flight byte sit together inside one compound, which is then
        // stored under the key Fireworks.
        val fireworks = CompoundNBT().apply {
            this.func_218657_a("Explosions", explosionList)
            this.func_74774_a("Flight", flight)
        }
        rocket.func_196082_o().func_218657_a("Fireworks", fireworks)

        return rocket
    }

    /**
     * The twinkle argument is stored under "Flicker" and type under "Type". An
     * empty colors vararg stores an empty int array.
     */
    fun getExplosionNBT(twinkle: Byte, trail: Byte, type: Byte, vararg colors: Int): CompoundNBT {
        // Each byte is written exactly as given, with no range check. Trail is stored under its
        // own name, unlike the two renamed arguments.
        return CompoundNBT().apply {
            func_74774_a("Flicker", twinkle)
            func_74774_a("Trail", trail)
            func_74774_a("Type", type)
            func_74783_a("Colors", colors)
        }
    }
}
