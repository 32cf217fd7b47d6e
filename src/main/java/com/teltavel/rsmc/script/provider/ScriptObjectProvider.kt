/*
 * Stores script sources by name and, on each get, evaluates the named source in a fresh engine
 * from a shared manager, returning it wrapped as an InvocableScript.
 */
package com.teltavel.rsmc.script.provider

import javax.script.ScriptEngineManager

class ScriptObjectProvider(private val engineName: String, private val target: String) : ObjectProvider<InvocableScript> {

    private val scriptCodes = HashMap<String, String>()

    override fun addSource(name: String, contents: String) { scriptCodes[name] = contents }

    override fun removeSource(name: String) { scriptCodes.remove(name) }

    override fun matches(type: String?) = type == target

    companion object {
        private val manager = ScriptEngineManager()
    }

    override fun get(name: String, properties: List<Pair<String, Any?>>): InvocableScript? {
        val engine = manager.getEngineByName(engineName) ?: return null
        val source = scriptCodes[name] ?: return null
        // Every call evaluates the source anew, so each returned script has its own bindings;
        // evaluation errors are not caught here.
        engine.eval(source)
        return InvocableScript(engine, properties)
    }

}
