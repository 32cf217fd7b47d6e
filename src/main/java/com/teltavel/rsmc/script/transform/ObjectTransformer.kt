package com.teltavel.rsmc.script.transform

/**
 * Turns the named source into a script object of type T; null when it cannot.
 */
interface ObjectTransformer<T> {
    operator fun get(name: String, properties: List<Pair<String, Any?>>): T?
}
