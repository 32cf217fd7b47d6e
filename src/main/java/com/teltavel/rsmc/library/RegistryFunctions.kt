/*
 * Gives extension functions that name registry entries under the rsmc namespace. They either
 * register an entry at once inside a registry event, or queue it in the matching library object
 * for later. Items and blocks go through ItemLibrary. Tile entity types, features, entity types
 * and particle types go to their own libraries' preRegister. Each pre call returns its receiver,
 * so it can be chained onto construction.
 */
package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import kotlin.reflect.KProperty0
import net.minecraft.block.Block
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.particles.ParticleType
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraft.util.ResourceLocation
import net.minecraft.world.gen.feature.Feature
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.registries.IForgeRegistryEntry

fun <T : IForgeRegistryEntry<T>> RegistryEvent.Register<T>.set(name: String, entry: T) {
    entry.setRegistryName(ResourceLocation("rsmc", name))
    registry.register(entry)
}

/**
 * The property's Kotlin name becomes the registry path, so register(::ruby) registers the value
 * under rsmc:ruby.
 */
fun <T : IForgeRegistryEntry<T>> RegistryEvent.Register<T>.register(prop: KProperty0<out T>) {
    set(prop.name, prop.get())
}

fun Item.pre(name: String): Item {
    ItemLibrary.preRegisterItem(this, ResourceLocation("rsmc", name))
    return this
}

/**
 * Also creates a BlockItem for the block and queues it under the same registry name.
 * Item.Properties is only passed the group when one is given.
 */
fun Block.pre(name: String, group: ItemGroup? = null): Block {
    val registryName = ResourceLocation("rsmc", name)
    val props = Item.Properties()
    if (group != null) {
        props.func_200916_a(group)
    }
    val item = BlockItem(this, props)
    ItemLibrary.preRegisterItem(item, registryName)
    ItemLibrary.preRegisterBlock(this, registryName)
    return this
}

fun <T : TileEntity> TileEntityType<T>.pre(name: String): TileEntityType<T> {
    return TileEntityLibrary.preRegister(this, name)
}

fun <A : Feature<*>> A.pre(name: String): A {
    return FeatureLibrary.preRegister(this, name)
}

fun <T : Entity> EntityType<T>.pre(name: String): EntityType<T> {
    return EntityLibrary.preRegister(this, name)
}

fun <T : ParticleType<*>> T.pre(name: String): T {
    return ParticleLibrary.preRegister(this, name)
}

// Plain-call forms of the extensions above, as pre(entry, name[, group]).
@JvmName("preItem")
fun pre(entry: Item, name: String): Item = entry.pre(name)

@JvmName("preBlock")
fun pre(entry: Block, name: String, group: ItemGroup? = null): Block = entry.pre(name, group)

@JvmName("preFeature")
fun <A : Feature<*>> pre(entry: A, name: String): A = entry.pre(name)
