/*
 * Keeps a player's RSMC data in a compressed NBT file named "<uuid>.dat" under ROOT. A player with
 * no file yet gets a MobVariants variant for a fixed entity type, drawn with a new Random. Nothing
 * is written to disk until saveData runs.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.droptable.MobVariants
import java.io.File
import java.util.Random
import java.util.UUID
import net.minecraft.entity.EntityType
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.CompressedStreamTools

internal data class PlayerKey(
    val uuid: UUID
) : DataKey {
    override fun loadData(): RSMCData {
        LOGGER.info("loading RSMC data")
        val file = File(ROOT, "${uuid}.dat")
        if (!file.exists()) {
            return MobVariants.getVariant(EntityType.field_200729_aH, Random())
        }
        val ret = RSMCData()

        val nbt = file.inputStream().use {
            CompressedStreamTools.func_74796_a(it)
        }

        ret.readFromNBT(nbt)
        return ret
    }

    override fun saveData(nbt: CompoundNBT) {
        val file = File(ROOT, "${uuid}.dat")
        // createNewFile only reports whether the file is new. The stream below writes in either
        // case and replaces any earlier contents.
        if (file.createNewFile()) {
            LOGGER.info("Successfully create save file for $uuid")
        }

        file.outputStream().use {
            CompressedStreamTools.func_74799_a(nbt, it)
        }
    }
}
