/*
 * Runs the full cast of a named spell for a living entity and reports whether it happened.
 * castSpell runs a fixed chain of checks: cooldowns, requirements, held caster item, runes and the
 * spell's own veto. Only after every check passes does it consume runes and fire the effect. The
 * effect is a projectile when the spell has projectile data and a sound plus particles otherwise.
 * Cast times are kept in the entity's persistent NBT under "lastAttack" and a per-spell
 * "lastSpell_" key, which both the cooldown check and the final update read and write.
 */
package com.teltavel.rsmc.magic.spells

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraftforge.items.wrapper.InvWrapper
import kotlin.math.cos
import kotlin.math.sin

object MagicUtils {
    private val MESSAGE_LOW_SKILL =
        StringTextComponent("You lack the skill required to use this item!")
    private val MESSAGE_CANT_CAST_PVP =
        StringTextComponent("This spell can't be cast in PvP areas!")
    private val MESSAGE_NEED_RUNES =
        StringTextComponent("You do not have the required runes to cast this spell!")
    private val MESSAGE_INVALID_SPELL =
        StringTextComponent("You have not selected a spell to cast, or the spell no longer exists!")

    /**
     * Every failure path returns false before consumeRunes, so a refused cast costs no runes and
     * starts no cooldown.
     */
    fun castSpell(caster: LivingEntity, spellName: String, hand: Hand): Boolean {
        val spell = MagicSpells.getSpell(spellName)
        if (spell != null) {
            if (!checkCooldowns(caster, spell)) return false
            if (!checkPvpStatus(caster, spell)) {
                return false
            }
            if (!checkSpellLevelReq(caster, spell)) return false
            // A new list is made so the caster item can change it without altering spell.runes;
            // the ItemStacks in it are still the spell's own.
            val requiredItems: MutableList<ItemStack> = ArrayList(spell.runes)
            val inHand: ItemStack = caster.getHeldItem(hand)
            if (!useSpellCaster(caster, inHand, requiredItems)) {
                return false
            }
            // This runs after useSpellCaster, so it checks the list as the held caster item left
            // it.
            if (!checkCasterRunes(caster, requiredItems)) {
                return false
            }
            val entityWrapper = caster.getWrapped()
            val worldWrapper = WorldWrapper(caster.world)
            if (!spell.shouldSpellBeCast(entityWrapper, worldWrapper)) {
                return false
            }
            consumeRunes(requiredItems, caster)
            doSpellEffect(spell, caster.world, caster)
            // The held stack was read before the effect ran, and only a SpellCaster item takes one
            // point of damage.
            if (inHand.item is SpellCaster) {
                inHand.damageItem(1, caster) { it.sendBreakAnimation(hand) }
            }
            spell.onSpellCast(entityWrapper, worldWrapper)
            // Requirements are applied only on the server-side world, while the checks above run
            // on both sides.
            if (!caster.world.isRemote) {
                spell.requirements.applyAll(caster)
            }
            // Cooldowns are stamped last, so only a completed cast restarts them.
            updateCooldowns(caster, spell)
            return true
        } else return notifyInvalidSpell(caster)
    }

    private fun consumeRunes(
        spellRunes: List<ItemStack>,
        caster: LivingEntity
    ) {
        // Non-player entities and creative players consume nothing, the same cases that
        // checkCasterRunes lets through unchecked.
        if (caster is PlayerEntity && !caster.isCreative) {
            for (spellRune in spellRunes) {
                InventoryUtils.consumeAmount(
                    InvWrapper(caster.inventory),
                    spellRune,
                    spellRune.count,
                    true
                )
            }
        }
    }

    /**
     * The result is compared with the wall clock, so attackTime is in milliseconds. A missing key
     * reads as 0 and passes. With lastCast 10000 and an attackTime of 600, casting is allowed
     * again once the time reaches 10600.
     */
    private fun checkCooldown(fightingStyle: FightingStyle, persistentData: CompoundNBT, cooldown: Long, key: String): Boolean {
        val attackTime = fightingStyle.getAttackTime(cooldown)
        val lastCast = persistentData.getLong(key)
        return lastCast + attackTime <= System.currentTimeMillis()
    }

    private fun checkCooldowns(caster: LivingEntity, spell: MagicSpell): Boolean {
        val fightingStyle: FightingStyle = caster.getRsmc().equipment.fightingStyle
        val persistentData: CompoundNBT = caster.persistentData
        // The shared "lastAttack" delay is checked first, then the delay stored for this spell
        // name.
        if (!checkCooldown(fightingStyle, persistentData, spell.globalDelay, "lastAttack")) return false
        return if (!checkCooldown(
                fightingStyle,
                persistentData,
                spell.spellDelay,
                "lastSpell_" + spell.name
            )
        ) {
            false
        } else true
    }

    private fun notifyInvalidSpell(caster: LivingEntity): Boolean {
        addChatMessage(caster, MESSAGE_INVALID_SPELL)
        return false
    }

    private fun checkPvpStatus(caster: LivingEntity, spell: MagicSpell): Boolean {
        return true
    }

    private fun checkSpellLevelReq(caster: LivingEntity, spell: MagicSpell): Boolean {
        val failedRequirement = spell.requirements.getFailedRequirement(caster)
        if (failedRequirement != null) {
            addChatMessage(caster, failedRequirement.failureText)
            return false
        }
        return true
    }

    /**
     * A held item that is not a SpellCaster passes and leaves the rune list unchanged.
     */
    private fun useSpellCaster(caster: LivingEntity, inHand: ItemStack, runes: MutableList<ItemStack>): Boolean {
        val spellCaster = inHand.item as? SpellCaster
            ?: return true

        if (!spellCaster.canAccess(inHand, caster)) {
            addChatMessage(caster, MESSAGE_LOW_SKILL)
            return false
        }
        // reduceRunes receives the mutable list, so any change it makes sets what is later checked
        // and consumed.
        spellCaster.reduceRunes(inHand, caster, runes)
        return true
    }

    private fun checkCasterRunes(caster: LivingEntity, spellRunes: List<ItemStack>): Boolean {
        if (caster is PlayerEntity && !caster.isCreative) {
            for (rune in spellRunes) {
                if (!InventoryUtils.hasCount(
                        InvWrapper(caster.inventory),
                        rune
                    )
                ) {
                    addChatMessage(caster, MESSAGE_NEED_RUNES)
                    return false
                }
            }
        }
        return true
    }

    private fun doSpellEffect(spell: MagicSpell, world: World, caster: LivingEntity) {
        // A spell with projectile data gets only the projectile, with no sound or particles from
        // here.
        if (castProjectileSpell(spell, world, caster)) {
            return
        }
        castStandardSpell(spell, world, caster)
    }

    private fun castProjectileSpell(spell: MagicSpell, world: World, caster: LivingEntity): Boolean {
        val projectileData = spell.projectileData
        if (projectileData != null) {
            val velocity = projectileData.velocity
            // Degrees to radians
            val vely = sin(-caster.rotationPitch * 0.017453292519943295.toFloat()) * velocity
            // The vertical and horizontal parts keep the length equal to velocity. With pitch 0
            // and yaw 0, vely is 0, velx is 0 and velz is velocity, so the shot flies along +z.
            val horizontal = cos(-caster.rotationPitch * 0.017453292519943295.toFloat()) * velocity
            val velx = sin(-caster.rotationYawHead * 0.017453292519943295.toFloat()) * horizontal
            val velz = cos(-caster.rotationYawHead * 0.017453292519943295.toFloat()) * horizontal
            val spellProjectile = EntityProjectileSpell(
                EntityLibrary.entity_projectile_spell,
                world,
                spell,
                caster.getWrapped(),
                velx,
                vely,
                velz
            )
            world.addEntity(spellProjectile)
            return true
        }
        return false
    }

    private fun castStandardSpell(spell: MagicSpell, world: World, caster: LivingEntity) {
        spell.tryPlaySound(
            world,
            caster.posX,
            caster.posY,
            caster.posZ,
            caster.getRNG()
        )
        // The particles start at half the caster's height rather than at its feet.
        spell.doParticleEffect(
            world,
            caster.posX,
            caster.posY + caster.entity.height / 2.0f,
            caster.posZ
        )
    }

    private fun updateCooldowns(caster: LivingEntity, spell: MagicSpell) {
        caster.persistentData.putLong("lastAttack", System.currentTimeMillis())
        caster.persistentData.putLong("lastSpell_" + spell.name, System.currentTimeMillis())
    }

    /**
     * Messages are sent only when the world is the client-side one.
     */
    private fun addChatMessage(entity: LivingEntity, message: String?) {
        if (entity.world.isRemote) {
            entity.sendMessage(StringTextComponent(message))
        }
    }

    private fun addChatMessage(entity: LivingEntity, message: ITextComponent) {
        if (entity.world.isRemote) {
            entity.sendMessage(message)
        }
    }
}
