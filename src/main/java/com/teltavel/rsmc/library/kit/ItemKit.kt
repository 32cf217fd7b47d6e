/*
 * Base kit holding a material name, a selection weight and optional hooks.
 */
package com.teltavel.rsmc.library.kit

abstract class ItemKit(val materialName: String, val weight: Float) {
    open fun mapValues() {}

    open fun postInit() {}
}
