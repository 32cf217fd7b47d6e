/*
 * Queues registry entries under the rsmc namespace as they are created. When the matching Forge
 * registry event arrives, it registers every queued entry. For this reason, preRegister calls must
 * happen before onRegister runs.
 */
package com.teltavel.rsmc.library

import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.registries.IForgeRegistryEntry

abstract class Library<T : IForgeRegistryEntry<T>> {
    private val unregisteredEntries = ArrayList<T>()

    fun <A : T> preRegister(entry: A, name: String): A {
        entry.setRegistryName(ResourceLocation("rsmc", name))
        unregisteredEntries.add(entry)
        return entry
    }

    fun onRegister(event: RegistryEvent.Register<T>) {
        val registry = event.registry
        unregisteredEntries.forEach {
            registry.register(it)
        }
    }
}
