package com.teltavel.rsmc.screen

import net.minecraft.util.ResourceLocation

/**
 * Shared background of the container screens; each draws its own size from the top-left corner.
 */
val GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/gui.png")

val ANVIL_GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/anvil.png")

val SMELTER_GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/smelter.png")

val CRAFTING_GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/crafting.png")
