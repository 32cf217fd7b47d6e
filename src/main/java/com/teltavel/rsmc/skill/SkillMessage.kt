/*
 * Pairs an experience gain with the wall-clock time in milliseconds at which it was created.
 */
package com.teltavel.rsmc.skill

class SkillMessage(val skill: Skill, val exp: Double) {
    val startTime = System.currentTimeMillis()
}
