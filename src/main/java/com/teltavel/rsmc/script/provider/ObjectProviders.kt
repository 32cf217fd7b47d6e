/*
 * Routes plugin sources to the first provider whose matches accepts the entry's type: "java" goes
 * to JavaObjectProvider, "js" goes to the Nashorn-backed script provider, and other types are
 * silently ignored.
 */
package com.teltavel.rsmc.script.provider

import com.teltavel.rsmc.plugins.PluginEntry

object ObjectProviders {
    val jsObjectProvider = ScriptObjectProvider("nashorn", "js")
    private val providers = listOf(JavaObjectProvider, jsObjectProvider)

    private fun findProvider(target: String?) =
        providers.firstOrNull { it.matches(target) }

    fun addSource(source: PluginEntry) {
        findProvider(source.type)?.addSource(source.name, source.content)
    }

    fun removeSource(source: PluginEntry) {
        findProvider(source.type)?.removeSource(source.name)
    }
}
