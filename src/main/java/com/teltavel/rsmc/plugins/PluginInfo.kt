/*
 * Holds a plugin's name and the names of its dependencies.
 */
package com.teltavel.rsmc.plugins

class PluginInfo(val name: String, val dependencies: Array<String>)
