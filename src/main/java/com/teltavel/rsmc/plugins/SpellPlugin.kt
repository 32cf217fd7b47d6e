/*
 * Bundles a pack's info with its spell definitions and scripts, ordered so that a pack sorts
 * before any pack that lists it as a dependency.
 */
package com.teltavel.rsmc.plugins

internal class SpellPlugin(
    val packInfo: PluginInfo,
    val definitions: List<SpellDef>,
    val scripts: Collection<PluginEntry>,
) : Comparable<SpellPlugin> {
    override fun toString(): String = "${definitions.size} definitions; ${scripts.size} scripts"
    override fun compareTo(other: SpellPlugin): Int {
        if (other.packInfo.dependencies.contains(packInfo.name)) return -1
        if (packInfo.dependencies.contains(other.packInfo.name)) return 1

        return 0
    }
}
