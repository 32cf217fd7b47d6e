package com.teltavel.rsmc.script.provider

/**
 * Holds plugin sources of one type by name and builds objects from them.
 */
interface ObjectProvider<T> {
    fun addSource(name: String, contents: String)

    fun removeSource(name: String)

    /**
     * Whether this provider handles sources of the given file type, e.g. "js".
     */
    fun matches(type: String?): Boolean

    /**
     * Builds the object of the named source with the given properties; null when there is none.
     */
    operator fun get(name: String, properties: List<Pair<String, Any?>>): T?
}
