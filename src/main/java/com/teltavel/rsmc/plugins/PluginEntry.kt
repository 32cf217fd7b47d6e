/*
 * Splits a plugin file name at its dots into a name and an optional type.
 */
package com.teltavel.rsmc.plugins

data class PluginEntry(val fileName: String, val content: String) {
    val name: String
    val type: String?

    init {
        // "goblin.json" gives name "goblin" and type "json"; a name with no dot gives type null.
        with(fileName.split(".")) {
            name = this[0]
            type = this.getOrNull(1)
        }
    }
}
