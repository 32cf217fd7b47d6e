/*
 * Loads and stores an entity's RSMC data in its persistent NBT under the "rsmc" key.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.droptable.MobVariants
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT

internal data class EntityKey(
    val entity: LivingEntity
) : DataKey {
    override fun loadData(): RSMCData {
        val tag = entity.persistentData
        // Until saveData has stored a tag, every load returns a new MobVariants result for this
        // entity.
        if (!tag.func_74764_b("rsmc")) {
            return MobVariants.getVariant(entity)
        }
        val ret = RSMCData()
        ret.readFromNBT(tag.func_74775_l("rsmc"))
        return ret
    }

    override fun saveData(nbt: CompoundNBT) {
        val tag = entity.persistentData
        tag.func_218657_a("rsmc", nbt)
    }
}
