/*
 * Describes one mob variant by entity id, weight, skill entries and drop names. It resolves the
 * entity type from the Forge registry, and builds a new SkillSet from the skill entries, each time
 * those properties are read.
 */
package com.teltavel.rsmc.json

import com.teltavel.rsmc.skill.SkillSet
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class MobVariantDef(val name: String?, val entity: String, val weight: Float, val skills: Array<SkillDef>, val drops: Array<String>?) {
    val entityType: EntityType<out LivingEntity>? get() {
        return ForgeRegistries.ENTITIES.getValue(ResourceLocation(entity)) as? EntityType<out LivingEntity>
    }

    val skillSet: SkillSet get() {
        val ret = SkillSet()
        skills.forEach {
            val d = it.getSkillData()
            // Entries that getSkillData cannot resolve come back as null and are skipped, leaving
            // that skill untouched in the set.
            if (d != null) {
                ret.get(d.skillBase).currentLevel = d.level
            }
        }
        return ret
    }
}
