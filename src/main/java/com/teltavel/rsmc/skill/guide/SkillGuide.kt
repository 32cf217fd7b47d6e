/*
 * Keeps guides grouped by category name. Each category's list is re-sorted on every insert, and
 * categories are listed alphabetically with GENERAL first.
 */
package com.teltavel.rsmc.skill.guide

class SkillGuide {
    private val guides = HashMap<String, MutableList<Guide>>()

    val categories: List<String>
        get() = ArrayList(guides.keys).apply {
            remove(GENERAL)
            sort()

            add(0, GENERAL)
        }

    fun addGuide(guide: Guide, category: String = GENERAL) {
        val list = guides.getOrPut(category) { ArrayList() }
        list.add(guide)
        list.sort()
    }

    fun removeGuide(guide: Guide, category: String = GENERAL) {
        // An emptied list stays in the map, so its category still appears in categories.
        guides[category]?.remove(guide)
    }

    fun getGuides(category: String = GENERAL): List<Guide> {
        return guides[category] ?: listOf()
    }

    val allGuides: List<Guide>
        get() = guides.values.flatten()

    companion object {
        const val GENERAL = "General"
    }
}
