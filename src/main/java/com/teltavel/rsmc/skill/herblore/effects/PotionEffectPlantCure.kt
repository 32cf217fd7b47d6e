/*
 * Cures a diseased farming plant when the potion is used on its block. onUse reads the
 * TileEntityFarming at the position and refuses dead or already healthy plants with a chat
 * message. Otherwise it sets the plant's health to PlantHealths.healthy on behalf of the player
 * and reports the cure. Anything that is not a farming plant gets CANT_USE.
 */
package com.teltavel.rsmc.skill.herblore.effects

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.skill.farming.health.PlantHealths
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

class PotionEffectPlantCure(name: String) : PotionEffect(name, false) {
    override fun onUse(
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        potion: ItemStack,
        staticPotency: Int,
        dynamicPotency: Double
    ): Boolean {
        val farming = world.getTileEntity(pos) as? TileEntityFarming
        if (farming != null) {

            if (farming.isDead) {
                return message(player, PLANT_DEAD)
            }

            if (farming.isHealthy) {
                return message(player, PLANT_HEALTHY)
            }

            farming.setPlantHealth(player, PlantHealths.healthy)
            // This is the only place that returns true, through the result argument, so the potion
            // counts as used while a message is still sent.
            return message(player, PLANT_CURED, result = true)
        }
        return message(player, CANT_USE)
    }

    override fun getDescription(
        staticPotency: Int,
        dynamicPotency: Double,
        entity: LivingEntity
    ): String = "Use on plants to cure disease"

    /**
     * Inside this class this member shadows the file-level message from the grow effect's file,
     * and adds result so a success can also send a chat line.
     */
    private fun message(player: PlayerEntity, chat: ITextComponent, result: Boolean = false): Boolean {
        if (!player.world.isRemote) {
            player.sendMessage(chat)
        }
        return result
    }
}

/**
 * These are private to this file, so they don't clash with the same-named values in the grow
 * effect's file.
 */
private val CANT_USE = StringTextComponent("That won't work on this.")
private val PLANT_DEAD = StringTextComponent("This plant is dead and can't be cured.")
private val PLANT_HEALTHY = StringTextComponent("This plant is healthy and doesn't need to be cured.")
private val PLANT_CURED = StringTextComponent("The plant has been cured.")
