/*
 * The base packet type read and written by ContentPackHandler, holding the plugins it carries.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugin

open class ContentPackPacket(val content: Collection<RSMCPlugin>)
