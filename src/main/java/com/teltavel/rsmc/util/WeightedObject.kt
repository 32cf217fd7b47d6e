package com.teltavel.rsmc.util

/**
 * An object with its weight for WeightedObjects' random picks.
 */
class WeightedObject<T>(val itemWeight: Float, val theObject: T)
