/*
 * Per-entity state, saved to and restored from one NBT compound: skills, bank, equipment, bound
 * spell, gold, PvP flag and stamina. markDead sets a flag that the next refillStats call consumes
 * by restoring full health and stamina. The flag is also saved, so a refill still pending at save
 * time survives a reload.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.skill.SkillSet
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import kotlin.math.min

class RSMCData(
    val skills: SkillSet = SkillSet()
) {

    /**
     * The setter caps stamina at MAX_STAMINA, so setting 130.0 stores 100.0. There is no lower
     * bound.
     */
    var staminaPoints: Double = MAX_STAMINA
        set(value) {
            field = min(MAX_STAMINA, value)
        }

    val bank = InventoryBank(this)
    val equipment = Equipment(this)
    var boundSpell = ""
    private var refillStats = false
    var goldPieces = 50
    var pvpFlag = false

    fun markDead() {
        refillStats = true
    }

    fun refillStats(entity : LivingEntity) {
        if (!refillStats) return
        val maxHealth = entity.func_110138_aP()
        entity.func_70606_j(maxHealth)
        staminaPoints = MAX_STAMINA
        refillStats = false
    }

    fun writeToNBT(nbt: CompoundNBT) {
        // Each sub-object writes into its own child compound, and readFromNBT reads it back under
        // the same key.
        writeToNBT(nbt, skills, "skills") { writeToNBT(it) }
        writeToNBT(nbt, bank, "bank") { write(it) }
        writeToNBT(nbt, equipment, "equipment", Equipment::writeToNBT)
        nbt.func_74778_a("boundSpell", boundSpell)
        nbt.func_74768_a("goldPieces", goldPieces)
        nbt.func_74757_a("pvpFlag", pvpFlag)
        nbt.func_74780_a("stamina", staminaPoints)
        nbt.func_74757_a("refillStats", refillStats)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        skills.readFromNBT(nbt.func_74775_l("skills"))
        bank.read(nbt.func_74775_l("bank"))
        equipment.readFromNBT(nbt.func_74775_l("equipment"))
        boundSpell = nbt.func_74779_i("boundSpell")
        // If gold or stamina is missing, the values fall back to 50 and MAX_STAMINA, the same
        // values a new instance starts with.
        goldPieces = if (nbt.func_74764_b("goldPieces")) {
            nbt.func_74762_e("goldPieces")
        } else {
            50
        }
        pvpFlag = nbt.func_74767_n("pvpFlag")
        staminaPoints = if (nbt.func_74764_b("stamina")) {
            nbt.func_74769_h("stamina")
        } else {
            MAX_STAMINA
        }

        refillStats = nbt.func_74767_n("refillStats")
    }

    /**
     * Creates a child compound, lets the lambda fill it, and then attaches it to nbt under key.
     */
    private fun <T> writeToNBT(nbt: CompoundNBT, t: T, key: String, write: T.(CompoundNBT) -> Unit) {
        val tag = CompoundNBT()
        write.invoke(t, tag)
        nbt.func_218657_a(key, tag)

    }

    companion object {
        const val MAX_STAMINA = 100.0
    }
}
