/*
 * Names the skills screen's background texture in the rsmc texture namespace.
 */
package com.teltavel.rsmc.screen.skills

import net.minecraft.util.ResourceLocation

val SKILLS_BACKGROUND = ResourceLocation("rsmc", "textures/gui/skills_background.png")
