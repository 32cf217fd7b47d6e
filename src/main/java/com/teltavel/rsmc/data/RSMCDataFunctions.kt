/*
 * Caches one RSMCData per living entity, kept apart by the isRemote flag read from the entity.
 * Reads go through getData, which loads an entry from its key only the first time it is asked for.
 * setRSMC replaces a player's entry with data passed in. saveRSMCData writes back only the entries
 * cached under isRemote false, handing each key its data as NBT, and ROOT supplies the data folder
 * under the working directory.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LOGGER
import java.io.File
import java.util.HashMap
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT

/**
 * The outer key is isRemote, so the two sides never share an entry for the same entity.
 */
private val RSMC_DATA = HashMap<Boolean, HashMap<DataKey, RSMCData>>()

val LivingEntity.rsmc: RSMCData
    get() {
        val isRemote = this.field_70170_p.field_72995_K
        // Players are keyed by the value of func_110124_au; every other entity is keyed by the
        // entity object itself.
        val key: DataKey = if (this is PlayerEntity) PlayerKey(this.func_110124_au()) else EntityKey(this)
        return getData(isRemote, key)
    }

@JvmName("rsmcOf")
fun LivingEntity.getRsmc(): RSMCData = rsmc

@JvmName("rsmcOfEntity")
fun getRsmc(entity: LivingEntity): RSMCData = entity.rsmc

fun PlayerEntity.setRSMC(isRemote: Boolean, rsmc: RSMCData) {
    println("setting received data from the server")
    synchronized(RSMC_DATA) {
        RSMC_DATA.getOrPut(isRemote, ::HashMap)[PlayerKey(this.func_110124_au())] = rsmc
    }

}

private fun getData(isRemote: Boolean, key: DataKey): RSMCData {
    return synchronized(RSMC_DATA) {
        // The lock is held while loadData runs, so two threads missing the same key trigger only
        // one load.
        RSMC_DATA.getOrPut(isRemote, ::HashMap).getOrPut(key) {
            key.loadData()
        }
    }
}

fun saveRSMCData() {
    LOGGER.info("saving RSMC data")
    // Returns early when nothing was ever cached under isRemote false.
    val map = synchronized(RSMC_DATA) { RSMC_DATA[false] } ?: return
    map.forEach {
        val data = it.value
        val nbt = CompoundNBT()
        data.writeToNBT(nbt)
        it.key.saveData(nbt)
    }
    LOGGER.info("Successfully saved RSMC data")
}

internal val ROOT: File
    get() {
        val location = "./rsmc/data"
        val ret = File(location)
        // mkdirs returns true only when it actually created the folder, so the message is logged
        // only for a new folder.
        if (ret.mkdirs()) {
            LOGGER.info("Create new RSMC data directory")
        }
        return ret
    }
