/*
 * Fetches a compiled Java instance by name; the cast to T is unchecked because of type erasure.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.JavaObjectProvider

class ClassTransformer<T> : ObjectTransformer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(name: String, properties: List<Pair<String, Any?>>) = JavaObjectProvider[name, properties] as T?
}
