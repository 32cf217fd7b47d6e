package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.guide.SkillGuide
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * One registered skill, shared by every player; the per-player level lives in Skill. colors is
 * the primary and secondary colour of its level-up rockets, coordinates its column and row in the
 * skills screen, and order its place in the skill list.
 */
class SkillBase(val name: String, val colors: Pair<Int, Int>, val coordinates: Pair<Int, Int>, val order: Int) {
    /**
     * Translation key "skill.<name>", like the combat types and fighting styles.
     */
    val displayName: ITextComponent
        get() = TranslationTextComponent("skill.$name")

    val skillIcon = ResourceLocation("rsmc", "textures/skills/$name.png")

    val skillGuide = SkillGuide()

    fun newSkill() = Skill(this)
}
