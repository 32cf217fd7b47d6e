package com.teltavel.rsmc.data

import net.minecraft.nbt.CompoundNBT

/**
 * Says where the RSMC data of one entity is stored: a player's file or an entity's own tag.
 */
internal interface DataKey {
    fun loadData(): RSMCData

    fun saveData(nbt: CompoundNBT)
}
