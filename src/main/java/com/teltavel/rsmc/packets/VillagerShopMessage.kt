/*
 * Packet carrying RSMCPlugin content, whose Handler is built from this constructor and
 * ShopPluginLoader.load.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugin
import com.teltavel.rsmc.plugins.ShopPluginLoader

class VillagerShopMessage(content : Collection<RSMCPlugin>) : ContentPackPacket(content){
    object Handler : ContentPackHandler<VillagerShopMessage>(::VillagerShopMessage, ShopPluginLoader::load)
}
