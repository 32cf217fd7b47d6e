package com.teltavel.rsmc

import net.minecraft.client.main.SinglePlayer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/** One single-player game for every test, started from the mod's mods.toml as the loader does; mods load once a JVM. */
object Game {
    val game: SinglePlayer by lazy { SinglePlayer.start() }

    fun item(name: String) = ForgeRegistries.ITEMS.getValue(ResourceLocation("rsmc", name))!!
    fun block(name: String) = ForgeRegistries.BLOCKS.getValue(ResourceLocation("rsmc", name))!!
}
