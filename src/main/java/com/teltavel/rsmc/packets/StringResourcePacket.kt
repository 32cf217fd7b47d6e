/*
 * Holds the strings that StringResourceHandler writes as a count followed by each string.
 */
package com.teltavel.rsmc.packets

open class StringResourcePacket(val sources : Collection<String>)
