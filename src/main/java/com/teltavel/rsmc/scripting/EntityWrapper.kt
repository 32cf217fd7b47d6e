/*
 * Gives scripts a view of any game entity: getters read position, motion and name from the wrapped
 * entity on each access, and setters write straight through to it. The open members are defaults
 * that subclasses override, as the item wrapper does for item and tags. Searches find entities in
 * a grown bounding box, wrap them via getWrapped and filter them by the string tags that matches
 * also checks. The closest-entity helpers build on that search.
 */
package com.teltavel.rsmc.scripting

import java.util.Objects

import net.minecraft.entity.Entity
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemStack.areItemStackTagsEqual
import net.minecraft.item.ItemStack.areItemsEqual
import net.minecraft.util.text.StringTextComponent

/**
 * Wrapper for entities
 */
open class EntityWrapper(val entity: Entity) {
    val name: String
        get() = entity.displayName.formattedText

    val x: Double
        get() = entity.posX

    val y: Double
        get() = entity.posY

    val z: Double
        get() = entity.posZ

    val velX: Double
        get() = entity.motion.x

    val velY: Double
        get() = entity.motion.y

    val velZ: Double
        get() = entity.motion.z

    val isSneaking
        get() = entity.isSneaking

    /**
     * Defaults for entities without a more specific wrapper; subclasses override these flags.
     */
    open val isHostile = false

    open val isPassive = false

    open val isUndead = false

    open val isArthropod = false

    val entityData: NBTWrapper
        get() = NBTWrapper(entity.persistentData)

    fun setLocation(i: Double, j: Double, k: Double) {
        entity.setPosition(i, j, k)
    }

    fun sendMessage(msg: String) {
        entity.sendMessage(StringTextComponent(msg))
    }

    open fun applyPotionEffect(id: String, duration: Int, amplifier: Int) {

    }

    fun setVelocity(x: Double, y: Double, z: Double) {
        entity.setMotion(x, y, z)
    }

    /**
     * Compares the wrapped entities with equals, so two separate wrappers of one entity match.
     */
    fun compare(other: EntityWrapper): Boolean {
        return Objects.equals(entity, other.entity)
    }

    /**
     * Grows the entity's box by radius on every side, so radius 2 turns a 0.6-wide box into one
     * 4.6 wide; the entity itself is excluded from the result.
     */
    fun getNearbyEntities(radius: Double, tag: String?): List<EntityWrapper> {
        val ret = entity
            .boundingBox
            .grow(radius)
            .let {
                entity.world.getEntitiesWithinAABBExcludingEntity(entity, it)
            }.map {
                getWrapped(it!!)
            }

        // A null tag returns every nearby entity; otherwise only wrappers whose tags contain it
        // exactly are kept.
        if (tag == null) {
            return ret
        } else {
            return ret.filter {
                it.tags.contains(tag)
            }
        }
    }

    /**
     * Null when no living-tagged entity is in range; the nearest is chosen by getDistance from
     * this entity.
     */
    fun getClosestLivingEntity(radius: Double): EntityWrapper? {
        return getNearbyEntities(radius, "living")
            .minBy { it.entity.getDistance(entity) }
    }

    fun getClosestItem(radius: Double): EntityWrapper? {
        return getNearbyEntities(radius, "item")
            .minBy { it.entity.getDistance(entity) }
    }

    fun kill() {
        entity.remove()
    }

    fun setFire(time: Int) {
        entity.setFire(time)
    }

    open fun damageItem(stack: ItemWrapper, amount: Int) {

    }

    open val item: ItemWrapper
        get() = ItemWrapper(ItemStack.EMPTY)

    open fun heal(amount: Float) {

    }

    open fun hurt(source: EntityWrapper, type: String, amount: Float) {

    }

    open fun hurtIndirect(source: EntityWrapper, trueSource: EntityWrapper, type: String, amount: Float, projectile: Boolean, magic: Boolean) {

    }

    /**
     * The base value is the origin; subclasses with a spawn point override it.
     */
    open val spawn: IntArray
        get() = intArrayOf(0, 0, 0)

    /**
     * Subclasses extend this list; getNearbyEntities and matches test membership in it.
     */
    open val tags: Array<String> = arrayOf("entity")

    fun matches(tag: String): Boolean {
        return tags.contains(tag)
    }

    val isRemote: Boolean
        // True on the client side, false on the server side
        get() = entity.world.isRemote

    open var rotationYaw: Float
        get() = entity.rotationYaw
        set(f) {
            entity.rotationYaw = f
        }

    open var rotationYawHead: Float
        get() = 0f
        set(f) {

        }

    open var rotationPitch: Float
        get() = entity.rotationPitch
        set(f) {
            entity.rotationPitch = f
        }

    open var mainHand: ItemWrapper
        get() = ItemWrapper(ItemStack.EMPTY)
        set(value) {

        }

    open var offHand: ItemWrapper
        get() = ItemWrapper(ItemStack.EMPTY)
        set(value) {

        }

    open var helmet: ItemWrapper
        get() = ItemWrapper(ItemStack.EMPTY)
        set(value) {

        }

    open var chest: ItemWrapper
        get() = ItemWrapper(ItemStack.EMPTY)
        set(value) {

        }

    open var legs: ItemWrapper
        get() = ItemWrapper(ItemStack.EMPTY)
        set(value) {

        }

    open var boots: ItemWrapper
        get() = ItemWrapper(ItemStack.EMPTY)
        set(value) {

        }

    /**
     * Matches on item and NBT tag but not on count; when captureDrops gives null the answer is
     * false.
     */
    open fun hasItem(wrapper: ItemWrapper): Boolean {
        return entity.captureDrops()?.let { items ->
            // Check if one of the items equals
            items.firstOrNull { other ->
                val stack = other.item
                val wanted = wrapper.stack
                areItemsEqual(stack, wanted) && areItemStackTagsEqual(stack, wanted)
            } != null
        } ?: false
    }

    /**
     * Counts matching entries, not units: two captured stacks of 64 give 2. Null drops give 0.
     */
    open fun getItemCount(wrapper: ItemWrapper): Int {
        return entity.captureDrops()?.let { items ->
            // Count the items that equal
            items.filter { other ->
                val stack = other.item
                val wanted = wrapper.stack
                areItemsEqual(stack, wanted) && areItemStackTagsEqual(stack, wanted)
            }.size
        } ?: 0
    }

    open fun setItemInSlot(slot: Int, stack: ItemWrapper) {

    }

    open fun getItemInSlot(slot: Int): ItemWrapper {
        return ItemWrapper(ItemStack.EMPTY)
    }

    /**
     * Drops the stack into the world one block above the entity's position rather than into an
     * inventory.
     */
    open fun giveItem(stack: ItemWrapper){
        entity.entityDropItem(stack.stack, 1F)
    }

    open fun consumeItem(item: ItemWrapper): Boolean {
        return false
    }

    open fun consumeItemAmount(stack: ItemWrapper, amt: Int) {
    }
}
