package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import java.io.File

/**
 * Plugins of every kind live in their own folder under ./rsmc/plugins, beside the ./rsmc/data
 * folder of the player data.
 */
private const val PLUGIN_ROOT = "./rsmc/plugins"

/**
 * Loads one kind of plugin from the zips in its folder, and syncs them to clients with its
 * packet when it has one.
 */
interface PluginLoader<T> {
    /**
     * Folder name under the plugin root, e.g. "spells" for ./rsmc/plugins/spells.
     */
    val dir: String

    val packetClass: Class<T>?

    /**
     * The packet sent to a player on login; null when this kind is not synced.
     */
    val updatePacket: T?

    val packetHandler: GenericPacketHandler<T>?

    fun load(plugins: Collection<RSMCPlugin>)

    /**
     * Reads every zip in the folder, in name order. The folder is created when missing, so an
     * empty one loads no plugins.
     */
    fun load() {
        val folder = File(PLUGIN_ROOT, dir)
        if (folder.mkdirs()) {
            LOGGER.info("Created plugin directory ${folder.path}")
        }
        val files = folder.listFiles { file -> file.isFile && file.name.endsWith(".zip") } ?: arrayOf()
        val plugins = files.sortedBy { it.name }.mapNotNull {
            try {
                RSMCPlugin.fromFile(it)
            } catch (e: Exception) {
                LOGGER.warn("failed to read plugin ${it.path}", e)
                null
            }
        }
        load(plugins)
    }

    fun register() {
        val packetClass = packetClass ?: return
        val packetHandler = packetHandler ?: return
        RSMCPacketHandler.register(packetClass, packetHandler)
    }
}
