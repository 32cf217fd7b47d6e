/*
 * Carries spell plugins, and its handler is built from this constructor plus
 * SpellPluginLoader.load for received content.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugin
import com.teltavel.rsmc.plugins.SpellPluginLoader

class SpellPackMessage(content: Collection<RSMCPlugin>) : ContentPackPacket(content) {
    object Handler : ContentPackHandler<SpellPackMessage>(::SpellPackMessage, SpellPluginLoader::load)
}
