/*
 * Holds the spell, shop and mob loaders in that order, and load runs each one in turn.
 */
package com.teltavel.rsmc.plugins

object PluginLoaders : Iterable<PluginLoader<*>> {
    private val loaders: List<PluginLoader<*>> = arrayListOf(SpellPluginLoader, ShopPluginLoader, MobPluginLoader)

    override fun iterator() = loaders.iterator()

    fun load() = loaders.forEach(PluginLoader<*>::load)
}
