/*
 * Holds the chat message shared by every LevelMilestone, whatever its level.
 */
package com.teltavel.rsmc.skill.milestones

import net.minecraft.util.text.StringTextComponent

internal val MILESTONE_MESSAGE = StringTextComponent("Congratulations! You've reached a level milestone!")
