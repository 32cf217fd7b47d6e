/*
 * Builds Gson trees with receiver lambdas: jsonObject and jsonArray create an empty container and
 * run the block on it, where set and plusAssign add members. Nest by calling one builder inside
 * another's block and assigning its result.
 */
package com.teltavel.rsmc

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Gson-based DSL.
 * Provides a clean syntax for creating JSON objects programmatically.
 */

fun jsonArray(block: JsonArray.() -> Unit): JsonArray = JsonArray().apply(block)

fun jsonObject(block: JsonObject.() -> Unit): JsonObject = JsonObject().apply(block)

/**
 * Appends the elements in argument order through the JsonElement plusAssign, so passing no
 * elements gives an empty array.
 */
fun jsonArrayOf(vararg elements: JsonElement): JsonArray {
    return jsonArray {
        elements.forEach { this += it }
    }
}

// Primitive values
val String.json: JsonPrimitive get() = JsonPrimitive(this)
val Number.json: JsonPrimitive get() = JsonPrimitive(this)
val Boolean.json: JsonPrimitive get() = JsonPrimitive(this)
/**
 * Gson stores a Char as a one-character string, so 'x'.json serializes as "x".
 */
val Char.json: JsonPrimitive get() = JsonPrimitive(this)

// JsonArray DSL
operator fun JsonArray.plusAssign(element: JsonElement) = add(element)
operator fun JsonArray.plusAssign(element: String) = add(element)
operator fun JsonArray.plusAssign(element: Number) = add(element)
operator fun JsonArray.plusAssign(element: Boolean) = add(element)

// JsonObject DSL
operator fun JsonObject.set(key: String, value: JsonElement) = add(key, value)
/**
 * Reusing a key replaces its earlier value, so setting "a" to 1 and then to 2 leaves only 2.
 */
operator fun JsonObject.set(key: String, value: String) = addProperty(key, value)
operator fun JsonObject.set(key: String, value: Number) = addProperty(key, value)
operator fun JsonObject.set(key: String, value: Boolean) = addProperty(key, value)
