/*
 * Passes name and properties as key-value pairs, using an empty list when properties is null, to
 * the caller's transform.
 */
package com.teltavel.rsmc.json

import kotlin.Pair

class ScriptDef(val name: String, val properties: Map<String, Any>?) {
    fun<T> getScript(transform: (String, List<Pair<String, Any>>) -> T): T? {
        val props = properties?.toList() ?: emptyList()
        return transform(name, props)
    }
}
