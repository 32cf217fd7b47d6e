/*
 * Loads spell packs from plugins. Each usable plugin is parsed into a SpellPlugin, the results are
 * sorted by dependency, and their scripts and spells are registered with ObjectProviders and
 * MagicSpells. The accepted plugins are kept in sourcePlugins, which feeds the update packet and
 * lets the next load unregister what the previous one added.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.magic.spells.MagicSpells
import com.teltavel.rsmc.packets.SpellPackMessage
import com.teltavel.rsmc.script.provider.ObjectProviders

object SpellPluginLoader : PluginLoader<SpellPackMessage> {
    /**
     * Holds only the plugins that parsed into a SpellPlugin during the latest load; clearContent
     * empties it.
     */
    private val sourcePlugins = mutableListOf<RSMCPlugin>()

    override val updatePacket: SpellPackMessage
        get() {
            // Built anew on each read, so it carries whatever the latest load accepted.
            return SpellPackMessage(sourcePlugins)
        }
    override val packetClass: Class<SpellPackMessage> = SpellPackMessage::class.java
    override val packetHandler = SpellPackMessage.Handler
    override val dir: String = "spells"
    override fun load(plugins: Collection<RSMCPlugin>) {
        // Unregisters the previous load's spells and script sources first, so content from packs
        // that are no longer present is removed.
        clearContent()
        val spellPlugins = plugins.mapNotNull {
            getSpellPlugin(it)?.also { _ ->
                sourcePlugins.add(it)
            }
        }.sorted()
        spellPlugins.forEach {
            it.scripts.forEach {
                ObjectProviders.addSource(it)
            }
        }
        spellPlugins.forEach {
            it.definitions.forEach {
                MagicSpells.addSpell(it.magicSpell)
            }
        }
    }

    private fun clearContent() {
        // Parses each stored plugin again to learn which spell names and script sources to remove.
        val spellPlugins =sourcePlugins.mapNotNull {
            getSpellPlugin(it)
        }
        spellPlugins.forEach {
            it.definitions.forEach {
                MagicSpells.removeSpell(it.name)
            }
            it.scripts.forEach {
                ObjectProviders.removeSource(it)
            }
        }
        sourcePlugins.clear()
    }

    private fun getSpellPlugin(plugin: RSMCPlugin): SpellPlugin? {
        if (plugin.isEmpty()) {
            LOGGER.warn("failed to load ${plugin.name} - pack is empty")
            return null
        }

        val packInfo = plugin.getByName("pack.info", PluginInfo::class.java)
        if (packInfo == null) {
            LOGGER.warn("failed to load ${plugin.name} - could not find pack.info")
            return null
        }

        if (plugin.size == 1) {
            LOGGER.warn("failed to load ${plugin.name} - contains no definitions and no scripts")
        }

        return SpellPlugin(
            packInfo,
            plugin.getJsons(SpellFileDef::class.java).flatMap { it.spells.toList() },
            plugin.scripts,
        )
    }
}
