/*
 * Holds the array of spell definitions parsed from one JSON file.
 */
package com.teltavel.rsmc.plugins

internal class SpellFileDef(
    val spells: Array<SpellDef>,
)
