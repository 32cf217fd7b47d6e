/*
 * Fires a skill-gated arrow when the bow is used. The use handler checks, in order, the bow's
 * skill requirements, an attack cooldown kept in the player's persistent data, and the equipped
 * ammo's presence, type, fit with this bow and its own requirements. Any failure returns PASS,
 * with a chat message only on the client side. On success it stamps the cooldown, spawns the
 * projectile on the server, plays a sound and spends one ammo unless the player is in creative
 * mode.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.projectile.AbstractArrowEntity.PickupStatus
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.stats.Stats
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraftforge.items.wrapper.InvWrapper

/**
 * attackTime is a base delay in milliseconds; the player's fighting style rescales it before it is
 * compared with System.currentTimeMillis.
 */
class ItemBow(properties: Properties, private val requirements: SkillRequirements, private val attackTime: Long) :
    Item(properties), RightClickAttackProvider {
    override fun getAttackTime(stack: ItemStack): Long {
        return attackTime
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack: ItemStack = player.func_184586_b(hand)
        val fail: SkillData? = requirements.getFailedRequirement(player)
        if (fail != null) {
            if (world.field_72995_K) {
                player.func_145747_a(fail.failureText)
            }
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }
        val persistentData: CompoundNBT = player.getPersistentData()
        val lastAttack: Long = persistentData.func_74763_f("lastAttack")
        val equipment = player.getRsmc().equipment

        // Check attack cooldown
        val style: FightingStyle =
            equipment.fightingStyle
        // Passes while the scaled delay since lastAttack hasn't elapsed. For example, with
        // lastAttack 10000 and a style time of 600, clicks are refused until 10600. A missing key
        // reads as 0, so a first shot goes through.
        if (lastAttack + style.getAttackTime(getAttackTime(stack)) > System.currentTimeMillis()) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        // Check ammo
        val ammo: ItemStack = equipment.inventory.ammo
        if (ammo.func_190926_b()) {
            if (world.field_72995_K) {
                player.func_145747_a(
                    StringTextComponent("You don't have any ammo equipped!")
                )
            }
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }
        val ammunition = ammo.func_77973_b() as? Ammunition
        if (ammunition == null) {
            if (world.field_72995_K) {
                player.func_145747_a(
                    StringTextComponent("Equipped item is no ammunition!")
                )
            }
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }
        // The ammo is asked about this bow stack, so each ammunition decides which weapons it
        // fits.
        if (!ammunition.isValid(stack)) {
            if (world.field_72995_K) {
                player.func_145747_a(
                    StringTextComponent("Equipped ammo is not valid for this weapon!")
                )
            }
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }
        val ammoFailure: SkillData? = ammunition.requirements.getFailedRequirement(player)
        if (ammoFailure != null) {
            if (world.field_72995_K) {
                player.func_145747_a(ammoFailure.failureText)
            }
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        // Shoot
        persistentData.func_74772_a("lastAttack", System.currentTimeMillis())
        if (!world.field_72995_K) {
            val entity: EntityProjectileArrow =
                ammunition.createEntity(world, ammo.func_77946_l().apply { func_190920_e(1) }, player)
            entity.shoot(player, player.field_70125_A, player.field_70177_z, 3.0f, 1.0f)
            if (player.field_71075_bZ.field_75098_d) {
                // Creative players spend no ammo, so their arrows are limited to creative pickup.
                entity.pickupStatus = PickupStatus.CREATIVE_ONLY
            }
            stack.func_222118_a(1, player) { p: PlayerEntity -> p.func_213334_d(player.func_184600_cs()) }
            world.func_217376_c(entity)
        }
        // The pitch is 1/(r*0.4+1.2)+0.5 with r in [0,1), giving a range from about 1.125 (r near
        // 1) to about 1.333 (r = 0).
        world.func_184148_a(
            null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187737_v,
            SoundCategory.PLAYERS, 1.0f, 1.0f / (field_77697_d.nextFloat() * 0.4f + 1.2f) + 0.5f
        )

        // Consume ammo
        if (!player.field_71075_bZ.field_75098_d) {
            val consumed: Boolean = InventoryUtils.consumeInventoryItem(InvWrapper(player.field_71071_by), ammo, true)
            // If InventoryUtils reports that nothing was consumed from the main inventory, one
            // item is taken from the equipped ammo stack instead.
            if (!consumed) {
                ammo.func_190918_g(1)
            }
        }
        player.func_71029_a(Stats.field_75929_E.func_199076_b(this))
        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }
}
