/*
 * Wraps an evaluated script engine so top-level script functions can be called by name, after
 * seeding the engine-scope bindings with caller properties at construction.
 */
package com.teltavel.rsmc.script.provider

import javax.script.Bindings
import javax.script.Invocable
import javax.script.ScriptContext
import javax.script.ScriptEngine

class InvocableScript(engine: ScriptEngine, properties: List<Pair<String, Any?>>) {

    private val invocable = engine as Invocable
    private val bindings: Bindings = engine.getBindings(ScriptContext.ENGINE_SCOPE)

    init {
        // Properties never overwrite values the script already defines
        properties.forEach {
            val (key, value) = it
            if (bindings[key] == null) {
                bindings[key] = value
            }
        }
    }

    operator fun invoke(name: String, vararg args: Any?): Any? {
        // Unbound names and failed calls both yield null, the same as a function that itself
        // returns null.
        if (!bindings.containsKey(name)) return null
        return try { invocable.invokeFunction(name, *args) } catch (e: Exception) { e.printStackTrace(); null }
    }

}
