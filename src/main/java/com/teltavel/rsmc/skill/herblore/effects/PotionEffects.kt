/*
 * Builds a registry of potion effects keyed by name. Each top-level property creates an effect and
 * passes it through register, which stores it in the private map and rejects duplicate names.
 * EFFECT_LIST and getEffectByName read that same map. Kotlin initializes a file's top-level
 * properties in declaration order, so the map must be declared above every registering property.
 * Any first use of this file runs all the registrations before it returns.
 */
package com.teltavel.rsmc.skill.herblore.effects

import com.teltavel.rsmc.skill.Skills

/**
 * Keys are the effect names. Because this is a HashMap, EFFECT_LIST does not keep declaration
 * order.
 */
private val EFFECT_MAP = HashMap<String, PotionEffect>()

/**
 * Builds a fresh list snapshot on every access.
 */
val EFFECT_LIST: List<PotionEffect>
    get() = EFFECT_MAP.values.toList()

/* Player Combat Stats */
val POTION_EFFECT_ATTACK = PotionEffectSkill("attack", Skills.ATTACK).register()
val POTION_EFFECT_STRENGTH = PotionEffectSkill("strength", Skills.STRENGTH).register()
val POTION_EFFECT_DEFENCE = PotionEffectSkill("defence", Skills.DEFENCE).register()
val POTION_EFFECT_RANGED = PotionEffectSkill("ranged", Skills.RANGED).register()
val POTION_EFFECT_SIGHT = PotionEffectSkill("sight", Skills.SIGHT).register()
val POTION_EFFECT_EVASION = PotionEffectSkill("evasion", Skills.EVASION).register()
val POTION_EFFECT_MAGIC = PotionEffectSkill("magic", Skills.MAGIC).register()
val POTION_EFFECT_WILL = PotionEffectSkill("will", Skills.WILL).register()
val POTION_EFFECT_WARDING = PotionEffectSkill("warding", Skills.WARDING).register()

/* Player Artisan Stats */
val POTION_EFFECT_MINING = PotionEffectSkill("mining", Skills.MINING).register()
val POTION_EFFECT_SMITHING = PotionEffectSkill("smithing", Skills.SMITHING).register()
val POTION_EFFECT_WOODCUTTING = PotionEffectSkill("woodcutting", Skills.WOODCUTTING).register()
val POTION_EFFECT_FIREMAKING = PotionEffectSkill("firemaking", Skills.FIREMAKING).register()
val POTION_EFFECT_FLETCHING = PotionEffectSkill("fletching", Skills.FLETCHING).register()
val POTION_EFFECT_CONSTRUCTION = PotionEffectSkill("construction", Skills.CONSTRUCTION).register()
val POTION_EFFECT_FISHING = PotionEffectSkill("fishing", Skills.FISHING).register()
val POTION_EFFECT_COOKING = PotionEffectSkill("cooking", Skills.COOKING).register()
val POTION_EFFECT_CRAFTING = PotionEffectSkill("crafting", Skills.CRAFTING).register()
val POTION_EFFECT_RUNECRAFTING = PotionEffectSkill("runecrafting", Skills.RUNECRAFTING).register()

/* Player Utility Stats */
val POTION_EFFECT_AGILITY = PotionEffectSkill("agility", Skills.AGILITY).register()
val POTION_EFFECT_THIEVING = PotionEffectSkill("thieving", Skills.THIEVING).register()
val POTION_EFFECT_HUNTER = PotionEffectSkill("hunter", Skills.HUNTER).register()
val POTION_EFFECT_SLAYER = PotionEffectSkill("slayer", Skills.SLAYER).register()
val POTION_EFFECT_FARMING = PotionEffectSkill("farming", Skills.FARMING).register()

/* Cure & Restore Potions */
val POTION_EFFECT_PLANT_CURE = PotionEffectPlantCure("plantCure").register()
val POTION_EFFECT_RESTORE_STAMINA = PotionEffectRestoreStamina("restoreStamina").register()
val POTION_EFFECT_RESTORE_PRAYER = PotionEffectRestorePoints("restorePrayer", Skills.PRAYER).register()
val POTION_EFFECT_RESTORE_SUMMONING = PotionEffectRestorePoints("restoreSummoning", Skills.SUMMONING).register()
val POTION_EFFECT_RESTORE_HEALTH = PotionEffectRestoreHealth("restoreHealth").register()

/* Grow Plants */
val POTION_EFFECT_GROW_PLANT = PotionEffectGrowPlant("growPlant").register()

private fun PotionEffect.register(): PotionEffect {
    val name = this.name
    // require throws IllegalArgumentException here. Because this runs while the file is
    // initializing, registering "attack" twice would make that whole initialization fail.
    require(!EFFECT_MAP.containsKey(name)) { "$name is already a registered potion effect" }
    EFFECT_MAP[name] = this
    return this
}

/**
 * Returns null for an unregistered name. Matching is case-sensitive, so "Attack" does not find
 * "attack".
 */
fun getEffectByName(name: String): PotionEffect? = EFFECT_MAP[name]
