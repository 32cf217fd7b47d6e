/*
 * Registers villager shops and scripts from plugin packs, and remembers which packs supplied them.
 * Each load call first undoes the previous load by removing those packs' shops by profession and
 * their scripts as sources. It then registers the new packs. The update packet is built from the
 * same remembered list, so it reflects the last load.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.packets.VillagerShopMessage
import com.teltavel.rsmc.script.provider.ObjectProviders
import com.teltavel.rsmc.trading.VillagerShops

object ShopPluginLoader : PluginLoader<VillagerShopMessage> {

    override val updatePacket: VillagerShopMessage
        get() = VillagerShopMessage(sourcePlugins)
    override val packetClass: Class<VillagerShopMessage>
        get() = VillagerShopMessage::class.java
    override val packetHandler: VillagerShopMessage.Handler
        get() = VillagerShopMessage.Handler

    private val sourcePlugins: MutableList<RSMCPlugin> = mutableListOf()
    override val dir: String
        get() = "shops"
    override fun load(plugins: Collection<RSMCPlugin>) {
        clearContent()
        for (plugin in plugins) {
            // Empty packs yield null, so they are skipped with a warning and never recorded in
            // sourcePlugins.
            val shopPlugin = getShopPlugin(plugin) ?: continue
            sourcePlugins.add(plugin)
            for (script in shopPlugin.scripts) {
                ObjectProviders.addSource(script)
            }

            for (shop in shopPlugin.definitions) {
                // Definitions without a profession are never registered.
                shop.villagerProfession?.let { VillagerShops.addShop(it, shop.shop) }
            }
        }
    }

    private fun clearContent() {
        // Content is read again from each pack rather than cached, so removal uses what the pack
        // returns at this point.
        val plugins = sourcePlugins.mapNotNull(ShopPluginLoader::getShopPlugin)
        for (plugin in plugins) {
            for (shop in plugin.definitions) {
                shop.villagerProfession?.let { VillagerShops.removeShop(it) }
            }

            for (script in plugin.scripts) {
                ObjectProviders.removeSource(script)
            }
        }
        sourcePlugins.clear()
    }

    private fun getShopPlugin(pack: RSMCPlugin): ShopPlugin? {
        if (pack.isEmpty()) {
            LOGGER.warn("failed to load ${pack.name} - pack is empty")
            return null
        }
        val shops = pack.getJsons(ShopFileDef::class.java).flatMap { it.shops.toList() }
        val scripts = pack.scripts
        return ShopPlugin(shops, scripts)
    }
}
