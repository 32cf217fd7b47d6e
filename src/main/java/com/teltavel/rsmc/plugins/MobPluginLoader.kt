/*
 * Loads mob files from each plugin's "mobs" directory after clearing MobVariants. For each plugin
 * it registers every table by name before adding that plugin's variants. The loader sends no
 * update packet, so its packet members are null.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.droptable.MobVariants
import com.teltavel.rsmc.packets.GenericPacketHandler

object MobPluginLoader : PluginLoader<Any> {
    override val dir: String = "mobs"
    override fun load(plugins: Collection<RSMCPlugin>) {
        MobVariants.clear()
        plugins.forEach { plugin ->
            plugin.getJsons(MobFileDef::class.java).let { defs ->
                defs.mapNotNull { it.tables?.toList() }.flatten().forEach { MobVariants.addDropTable(it.name, it.getTable()) }
                defs.mapNotNull { it.variants?.toList() }.flatten().forEach { MobVariants.addVariant(it) }
            }
        }
    }

    override val packetClass: Class<Any>? get() = null
    override val updatePacket: Any? get() = null
    override val packetHandler: GenericPacketHandler<Any>? get() = null
}
