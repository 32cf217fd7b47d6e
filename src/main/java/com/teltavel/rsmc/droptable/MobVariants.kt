/*
 * Registry of weighted mob variants per entity type and of named drop tables. getVariant for an
 * entity picks a variant, writes its name into the entity's persistent data and builds RSMCData
 * from its skill set. getDrops later reads that name back and gathers items from every table the
 * variant lists. clear followed by addDropTable and addVariant refills the registry.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.json.MobVariantDef
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object MobVariants {

    /**
     * Drop tables by name; adding a name that is already present replaces the older table.
     */
    private val dropTables: MutableMap<String, DropTable> = HashMap()
    private val variantsByEntityType: MutableMap<EntityType<out LivingEntity>, MutableList<WeightedObject<MobVariantDef>>> = HashMap()
    /**
     * Key is the variant's name, or its entity value when it has no name.
     */
    private val variantsByName: MutableMap<String, MobVariantDef> = HashMap()

    fun getVariant(entity: LivingEntity): RSMCData {
        // Seeded by entity id so the same entity always picks the same variant
        val randomVariant = getRandomVariant(entity.func_200600_R() as EntityType<out LivingEntity>, Random(entity.func_145782_y().toLong()))
        if(randomVariant == null) return RSMCData()
        // Uses the same fallback key as addVariant, so getDrops can find this variant later.
        entity.persistentData.func_74778_a("mobVariant", randomVariant.name ?: randomVariant.entity)
        return RSMCData(randomVariant.skillSet)
    }

    /**
     * Writes nothing to an entity, so drops cannot be looked up for a variant chosen here.
     */
    fun getVariant(entityType: EntityType<out LivingEntity>, random: Random): RSMCData {
        val randomVariant = getRandomVariant(entityType, random)
        if(randomVariant == null) return RSMCData()
        return RSMCData(randomVariant.skillSet)
    }

    private fun getRandomVariant(entityType: EntityType<out LivingEntity>, random: Random): MobVariantDef? {
        // A type with no variants gives null, and both callers then return a default RSMCData.
        val weightedVariants = variantsByEntityType[entityType] ?: return null
        return WeightedObjects.getRandomItem(random, weightedVariants)?.theObject
    }

    fun getDrops(entity: LivingEntity, random: Random): Collection<ItemStack> {
        // An entity that was never given a variant finds no match below and drops nothing.
        val variantName = entity.persistentData.func_74779_i("mobVariant")
        val mobVariant = variantsByName[variantName] ?: return emptyList()
        val tableNames = mobVariant.drops ?: return emptyList()
        // Names with no registered table are skipped.
        val tables = tableNames.mapNotNull { tableName -> dropTables[tableName] }
        return tables.flatMap { it.getDrops(random) }
    }

    fun clear() {
        dropTables.clear()
        variantsByEntityType.clear()
        variantsByName.clear()
    }

    fun addDropTable(name: String, table: DropTable) {
        dropTables[name] = table
    }

    fun addVariant(variant: MobVariantDef) {
        // Variants without an entity type are not registered at all.
        val entityType = variant.entityType ?: return
        variantsByEntityType.getOrPut(entityType, ::ArrayList).add(WeightedObject(variant.weight, variant))
        variantsByName[variant.name ?: variant.entity] = variant
    }
}
