/*
 * Gives scripts typed get and set access by key to one CompoundNBT, and every call goes straight
 * to the wrapped compound. As a result, changes are seen by anything else that holds the same nbt
 * object. Nested compounds and lists of compounds come back as further NBTWrapper instances around
 * the inner tags, so scripts can walk and build tag trees.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.INBT
import net.minecraft.nbt.ListNBT

class NBTWrapper(val nbt: CompoundNBT) {

    /**
     * Starts from a new, empty compound so scripts can build a tag tree from scratch.
     */
    constructor() : this(CompoundNBT())

    fun removeTag(key: String) {
        nbt.func_82580_o(key)
    }

    fun hasKey(key: String): Boolean {
        return nbt.func_74764_b(key)
    }

    fun getBoolean(key: String): Boolean {
        return nbt.func_74767_n(key)
    }

    fun setBoolean(key: String, value: Boolean) {
        return nbt.func_74757_a(key, value)
    }

    fun getByte(key: String): Byte {
        return nbt.func_74771_c(key)
    }

    fun setByte(key: String, value: Byte) {
        nbt.func_74774_a(key, value)
    }

    fun getShort(key: String): Short {
        return nbt.func_74765_d(key)
    }

    fun setShort(key: String, value: Short) {
        return nbt.func_74777_a(key, value)
    }

    fun getInteger(key: String): Int {
        return nbt.func_74762_e(key)
    }

    fun setInteger(key: String, value: Int) {
        nbt.func_74768_a(key, value)
    }

    fun getLong(key: String): Long {
        return nbt.func_74763_f(key)
    }

    fun setLong(key: String, value: Long) {
        nbt.func_74772_a(key, value)
    }

    fun getDouble(key: String): Double {
        return nbt.func_74769_h(key)
    }

    fun setDouble(key: String, value: Double) {
        nbt.func_74780_a(key, value)
    }

    fun getFloat(key: String): Float {
        return nbt.func_74760_g(key)
    }

    fun setFloat(key: String, value: Float) {
        nbt.func_74776_a(key, value)
    }

    fun getByteArray(key: String) = nbt.func_74770_j(key)

    fun setByteArray(key: String, value: ByteArray) {
        nbt.func_74773_a(key, value)
    }

    fun getIntArray(key: String) = nbt.func_74759_k(key)

    fun setIntArray(key: String, value: IntArray) {
        nbt.func_74783_a(key, value)
    }

    fun getString(key: String) = nbt.func_74779_i(key)

    fun setString(key: String, value: String) {
        nbt.func_74778_a(key, value)
    }

    fun getArray(key: String): Array<NBTWrapper> {
        // Each list element is cast to CompoundNBT and wrapped, so the returned array holds
        // compound entries only.
        return nbt.func_150295_c(key, 10).map { NBTWrapper(it as CompoundNBT) }.toTypedArray()
    }

    fun setArray(key: String, value: Array<NBTWrapper>): INBT? {
        // Each wrapper's compound is added as it stands, with no copy made here, so the new list
        // and the caller's wrappers share those compounds.
        val list = ListNBT()
        list.addAll(value.map { it.nbt })
        // The nullable result of the put call is passed back to the script unchanged.
        return nbt.func_218657_a(key, list)
    }

    fun getCompound(key: String): NBTWrapper {
        // Never returns null, because the return type is a non-null NBTWrapper built from whatever
        // the compound returns for the key.
        return NBTWrapper(nbt.func_74775_l(key))
    }

    fun setCompound(key: String, value: NBTWrapper): INBT? {
        return nbt.func_218657_a(key, value.nbt)
    }

}
