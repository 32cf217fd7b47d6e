/*
 * Texture locations for the skill cape base and trim layers, used by ItemSkillCape.getLayers.
 */
@file:JvmName("ItemSkillCapeKt")

package com.teltavel.rsmc.item

import net.minecraft.util.ResourceLocation

internal val SKILL_CAPE_BASE = ResourceLocation(
    "rsmc",
    "textures/models/armor/skill_cape_base.png"
)
internal val SKILL_CAPE_TRIM = ResourceLocation(
    "rsmc",
    "textures/models/armor/skill_cape_trim.png"
)
