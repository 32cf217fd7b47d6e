/*
 * Holds compile-time Int colours packed as 0xRRGGBB with no alpha byte, grouped by what they tint,
 * plus one Pair per skill. The const vals are inlined into each caller when it is compiled, so
 * callers must be rebuilt when one changes. The skill pairs are ordinary vals, created once when
 * Colors is first used. Nothing here changes at run time, and no member depends on another.
 */
package com.teltavel.rsmc

/**
 * RGB colours (0xRRGGBB) for text, tints and fireworks. Each skill has a pair of a primary and a
 * secondary colour, used for its level-up rockets.
 */
object Colors {
    // Text and general colours
    const val COLOR_WHITE = 0xFFFFFF
    /**
     * Every value fits in 24 bits, so each stays a non-negative Int; black is simply 0.
     */
    const val COLOR_BLACK = 0x000000
    const val COLOR_RED = 0xFF0000
    const val COLOR_DARK_RED = 0xAA0000
    const val COLOR_GREEN = 0x00FF00
    const val COLOR_DARK_GREEN = 0x00AA00
    const val COLOR_BLUE = 0x0000FF
    const val COLOR_YELLOW = 0xFFFF00
    const val COLOR_ORANGE = 0xFF8000
    const val COLOR_MAGENTA = 0xFF00FF
    const val COLOR_CYAN = 0x00FFFF

    // Metals and ores
    const val COLOR_COPPER = 0xB87333
    /**
     * Copper above, 0xB87333, unpacks as (c shr 16) and 0xFF = 184 red, (c shr 8) and 0xFF = 115
     * green and c and 0xFF = 51 blue. As a 0..1 tint, red is 184 / 255, about 0.72.
     */
    const val COLOR_TIN = 0xC9C9C9
    const val COLOR_BRONZE = 0xA0703A
    const val COLOR_IRON = 0x8C8C8C
    const val COLOR_IRON_ORE = 0xD8AF93
    const val COLOR_SILVER = 0xD8D8E0
    const val COLOR_COAL = 0x2B2B2B
    const val COLOR_STEEL = 0x6E7378
    const val COLOR_GOLD = 0xFFD700
    const val COLOR_MITHRIL = 0x3E3E8C
    const val COLOR_ADAMANT = 0x3C6E3C
    const val COLOR_RUNE = 0x44AACC
    const val COLOR_ESSENCE = 0xC8C8DC
    const val COLOR_ORE_GEM = 0x5A8C6E

    // Gems
    const val COLOR_OPAL = 0xE0E8F0
    const val COLOR_JADE = 0x00A86B
    const val COLOR_TOPAZ = 0xE85C2C
    const val COLOR_SAPPHIRE = 0x0F52BA
    const val COLOR_EMERALD = 0x50C878
    const val COLOR_RUBY = 0xE0115F
    const val COLOR_DIAMOND = 0xB9F2FF
    const val COLOR_DRAGONSTONE = 0x9B30FF
    const val COLOR_ONYX = 0x353839

    // Runes
    const val COLOR_UNCHARGED = 0xB4B4B4
    const val COLOR_AIR = 0xE6F0FF
    /**
     * The WATER rune colour 0x2F6FD8 differs from COLOR_LIQUID_WATER 0x3F76E4 further down, so
     * rune and liquid tints are set separately.
     */
    const val COLOR_WATER = 0x2F6FD8
    const val COLOR_EARTH = 0x7A5230
    const val COLOR_FIRE = 0xE2421B
    const val COLOR_MIND = 0xE08A1E
    const val COLOR_BODY = 0x3D6BC9
    const val COLOR_COSMIC = 0xE8E04A
    const val COLOR_CHAOS = 0xD9A21C
    const val COLOR_ASTRAL = 0xC9E0F0
    const val COLOR_NATURE = 0x3FA535
    const val COLOR_LAW = 0x2D4FB5
    const val COLOR_DEATH = 0xF0F0F0
    const val COLOR_BLOOD = 0x8A0303
    const val COLOR_SOUL = 0x9FA0C8
    const val COLOR_INFINITY = 0x6A0DAD

    // Leathers
    const val COLOR_COMMON = 0x8B5A2B
    const val COLOR_POLAR = 0xEDEDE8
    const val COLOR_WOODLAND = 0x6B4423
    const val COLOR_WILD = 0xA0522D
    const val COLOR_SAND = 0xE2CA76
    const val COLOR_TROPICAL = 0xD2691E
    const val COLOR_SPIKY = 0x4F5D2F
    const val COLOR_ROCKY = 0x7D7D73
    const val COLOR_HIGHLAND = 0x9C7A54
    const val COLOR_MURKY = 0x3F4A3A

    // Woods and leaves
    const val COLOR_WOOD_COMMON = 0x9C7F4E
    const val COLOR_WOOD_OAK = 0xB8945F
    const val COLOR_WOOD_WILLOW = 0x8F8456
    const val COLOR_WOOD_MAPLE = 0xC46A3C
    const val COLOR_WOOD_YEW = 0x8E4A2E
    const val COLOR_WOOD_MAGIC = 0x4C6E8C
    const val COLOR_WOOD_ELDER = 0x5E4B3C
    const val COLOR_WOOD_SHADOWBARK = 0x2E2A33
    /**
     * The eight leaf colours use the same tree suffixes, in the same order, as the eight wood
     * colours above, so a tree's wood and leaves pair up by name.
     */
    const val COLOR_LEAVES_COMMON = 0x48B518
    const val COLOR_LEAVES_OAK = 0x59AE30
    const val COLOR_LEAVES_WILLOW = 0x7BA331
    const val COLOR_LEAVES_MAPLE = 0xD9531E
    const val COLOR_LEAVES_YEW = 0x2F5E2A
    const val COLOR_LEAVES_MAGIC = 0x4FA3D9
    const val COLOR_LEAVES_ELDER = 0xC8D86A
    const val COLOR_LEAVES_SHADOWBARK = 0x3A2F4A

    // Herbs
    const val COLOR_GUAM = 0x6C9A2B
    const val COLOR_MARRENTILL = 0x4E8A3A
    const val COLOR_TARROMIN = 0x7A9E3F
    const val COLOR_HARRALANDER = 0x8FA63A
    const val COLOR_RANARR = 0x2F7F4F
    const val COLOR_TOADFLAX = 0x9DB84A
    const val COLOR_IRIT = 0x5C8F2E
    const val COLOR_AVANTOE = 0x3FA06A
    const val COLOR_KWUARM = 0x5A7A2A
    const val COLOR_SNAPDRAGON = 0x8BC34A
    const val COLOR_CADANTINE = 0x557A3D
    const val COLOR_LANTADYME = 0x6FA84B
    const val COLOR_DWARFWEED = 0x4C7F3C
    const val COLOR_TORSTOL = 0x7F9F5F
    const val COLOR_FELLSTALK = 0x4A5F3A
    const val COLOR_WERGALI = 0x6B8E23
    const val COLOR_LIMPWURT = 0x8B6F3A
    const val COLOR_POISONIVY = 0x3D7A1F
    const val COLOR_SNAPEGRASS = 0x9ACD32

    // Crops and fruit
    const val COLOR_CABBAGE = 0x8DC65A
    const val COLOR_ONION = 0xD9C27A
    const val COLOR_TOMATO = 0xE5371F
    const val COLOR_SWEETCORN = 0xF2D13D
    const val COLOR_STRAWBERRY = 0xE0302E
    const val COLOR_FLAX = 0x7E9FD8
    const val COLOR_APPLE = 0xD62828
    const val COLOR_BANANA = 0xF5E050
    const val COLOR_CURRY = 0xB5A642
    const val COLOR_PINEAPPLE = 0xE6B422
    const val COLOR_PAPAYA = 0xF28C28
    const val COLOR_COCONUT = 0xF2EEE0
    const val COLOR_COCONUT_HUSK = 0x6B4A2B
    const val COLOR_CHERRY = 0x9E1030

    // Berries
    const val COLOR_REDBERRY = 0xC41E3A
    const val COLOR_CADAVABERRY = 0x6A2C5A
    const val COLOR_DWELLBERRY = 0x3A4FA0
    const val COLOR_JANGERBERRY = 0x6FBF3F
    const val COLOR_WHITEBERRY = 0xF0F0E6
    const val COLOR_BLUEBERRY = 0x4F86F7
    const val COLOR_BLACKBERRY = 0x2E1A2E
    const val COLOR_RASPBERRY = 0xE30B5C

    // Plant states, liquids, cooking and other
    const val COLOR_PLANT_DEAD = 0x6B5A3A
    /**
     * Dead and diseased plants have their own colours, apart from every crop and herb value above.
     */
    const val COLOR_PLANT_DISEASED = 0x8B8B3A
    const val COLOR_LIQUID_WATER = 0x3F76E4
    const val COLOR_COOKED = 0xA0643C
    const val COLOR_NEST = 0x8B6B3D

    // Skills: primary and secondary colours
    val COLORS_ATTACK = 0x9B1C1C to 0xD4AF37
    /**
     * Each skill colour is a Pair<Int, Int> built with to, which is why these are val rather than
     * const. Read first for the primary colour and second for the secondary. Strength shares the
     * secondary 0xD4AF37 with Attack and the primary 0x2E7D32 with Farming, so neither colour
     * alone identifies a skill.
     */
    val COLORS_STRENGTH = 0x2E7D32 to 0xD4AF37
    val COLORS_DEFENCE = 0x5C6BC0 to 0xC0C0C0
    val COLORS_RANGED = 0x558B2F to 0x8D6E63
    val COLORS_SIGHT = 0x00897B to 0xE0F2F1
    /**
     * 0x8D6E63 recurs in six pairs: as the primary of Evasion and Construction, and as the
     * secondary of Ranged, Woodcutting, Fletching and Farming.
     */
    val COLORS_EVASION = 0x8D6E63 to 0xA5D6A7
    val COLORS_MAGIC = 0x1565C0 to 0x7E57C2
    val COLORS_WILL = 0x6A1B9A to 0xCE93D8
    val COLORS_WARDING = 0x283593 to 0x90CAF9
    /**
     * Constitution's secondary 0xFFFFFF is the same Int as COLOR_WHITE.
     */
    val COLORS_CONSTITUTION = 0xC62828 to 0xFFFFFF
    val COLORS_PRAYER = 0xF5F5F5 to 0x64B5F6
    val COLORS_SUMMONING = 0x00695C to 0xFFD54F
    val COLORS_MINING = 0x6D4C41 to 0x9E9E9E
    val COLORS_SMITHING = 0x616161 to 0xFF7043
    val COLORS_HUNTER = 0x795548 to 0xA1887F
    /**
     * Crafting's primary 0xA1887F is also Hunter's secondary.
     */
    val COLORS_CRAFTING = 0xA1887F to 0xFFCC80
    val COLORS_SLAYER = 0x212121 to 0xB71C1C
    val COLORS_WOODCUTTING = 0x33691E to 0x8D6E63
    val COLORS_FIREMAKING = 0xFF6F00 to 0xFFD600
    val COLORS_FLETCHING = 0x00838F to 0x8D6E63
    val COLORS_CONSTRUCTION = 0x8D6E63 to 0xBCAAA4
    /**
     * Thieving's secondary 0x212121 is also Slayer's primary.
     */
    val COLORS_THIEVING = 0x4A148C to 0x212121
    val COLORS_FARMING = 0x2E7D32 to 0x8D6E63
    val COLORS_HERBLORE = 0x1B5E20 to 0x81C784
    val COLORS_FISHING = 0x0277BD to 0x81D4FA
    /**
     * Cooking's primary 0x6D4C41 is also Mining's.
     */
    val COLORS_COOKING = 0x6D4C41 to 0xFF8A65
    val COLORS_RUNECRAFTING = 0xFFB300 to 0x5D4037
    /**
     * Agility's primary 0x283593 is also Warding's.
     */
    val COLORS_AGILITY = 0x283593 to 0xEF5350
}
