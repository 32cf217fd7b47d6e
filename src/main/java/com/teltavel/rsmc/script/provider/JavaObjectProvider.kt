/*
 * Compiles Java sources in memory, keeps the resulting classes by name, and builds instances on
 * request by matching constructor parameters to named properties. useConstructor converts each
 * argument with cast before invoking.
 */
package com.teltavel.rsmc.script.provider

import com.teltavel.rsmc.compile.InMemoryJavaCompiler
import com.teltavel.rsmc.compile.SourceCode
import java.lang.reflect.Constructor

object JavaObjectProvider : ObjectProvider<Any> {
    private val classes = HashMap<String, Class<*>>()

    override fun addSource(name: String, contents: String) {
        // A name already compiled is kept as is, so changed source takes effect only after
        // removeSource; a failed compile stores nothing.
        if (classes.containsKey(name)) return
        // Slashes become dots for the class name, so "spells/Fire" compiles as spells.Fire.
        classes[name] = InMemoryJavaCompiler.compile(SourceCode(name.replace("/", "."), contents)) ?: return
    }

    override fun removeSource(name: String) { classes.remove(name) }

    override fun matches(type: String?) = type == "java"

    override fun get(name: String, properties: List<Pair<String, Any?>>): Any? {
        val clazz = classes[name] ?: return null
        for (constructor in clazz.constructors) {
            // Constructors are tried in reflection order; the first that builds an instance wins,
            // and one that throws is skipped.
            return useConstructor(constructor, properties.toMap()) ?: continue
        }
        return null
    }

    private fun useConstructor(constructor: Constructor<*>, properties: Map<String, Any?>): Any? {
        val castedArgs = ArrayList<Any?>()
        for (param in constructor.parameters) {
            // Parameters missing from the properties are passed as null.
            val arg = properties[param.name]
            castedArgs.add(cast(arg, param.type))
        }
        return try { constructor.newInstance(*castedArgs.toTypedArray()) } catch (e: Exception) { e.printStackTrace(); null }
    }

    private fun cast(arg: Any?, type: Class<*>): Any? {
        // Convert boxed numbers to the primitive type the parameter expects
        if (type.isPrimitive && arg is Number) {
            when (type) {
                Integer.TYPE -> return arg.toInt()
                Character.TYPE -> return arg.toInt().toChar()
                java.lang.Long.TYPE -> return arg.toLong()
                java.lang.Short.TYPE -> return arg.toShort()
                java.lang.Float.TYPE -> return arg.toFloat()
                java.lang.Double.TYPE -> return arg.toDouble()
            }
        }
        return try {
            type.cast(arg)
        } catch (e: Exception) {
            arg
        }
    }
}
