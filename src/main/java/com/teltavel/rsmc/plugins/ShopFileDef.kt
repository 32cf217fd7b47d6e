/*
 * Holds an array of shop definitions as one top-level object.
 */
package com.teltavel.rsmc.plugins

internal class ShopFileDef(val shops: Array<ShopDef>)
