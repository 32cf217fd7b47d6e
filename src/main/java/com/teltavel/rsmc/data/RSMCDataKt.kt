/*
 * Private string names for stored fields such as skills, bank and stamina; being private, they are
 * visible only inside this file.
 */
package com.teltavel.rsmc.data

private const val KEY_SKILLS = "skills"

private const val KEY_BANK = "bank"

private const val KEY_EQUIPMENT = "equipment"

private const val KEY_BOUND_SPELL = "boundSpell"

private const val KEY_GOLD_PIECES = "goldPieces"

private const val KEY_PVP_FLAG = "pvpFlag"

private const val KEY_STAMINA = "stamina"

private const val KEY_REFILL_STATS = "refillStats"
