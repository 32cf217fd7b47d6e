/*
 * Pairs parsed shop definitions with script entries; toString reports only their counts.
 */
package com.teltavel.rsmc.plugins

internal class ShopPlugin(
        val definitions: List<ShopDef>,
        val scripts: Collection<PluginEntry>
) {

    override fun toString(): String {
        return "${definitions.size} definitions; ${scripts.size} scripts"
    }
}
