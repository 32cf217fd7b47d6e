/*
 * Adapts scripts from a provider into T through the consumer function; when the provider returns
 * null, the consumer is never called and null is returned.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.script.provider.ObjectProvider

class ScriptTransformer<T>(private val provider: ObjectProvider<InvocableScript>, private val consumer: (InvocableScript) -> T) : ObjectTransformer<T> {
    override fun get(name: String, properties: List<Pair<String, Any?>>): T? {
        val script = provider[name, properties] ?: return null
        return consumer(script)
    }
}
