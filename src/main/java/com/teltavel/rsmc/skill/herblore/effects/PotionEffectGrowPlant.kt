/*
 * Speeds up a farming plant when the potion is used on its block. onUse reads the
 * TileEntityFarming at the position and refuses with a chat message if the player is not its
 * owner, if it is dead or if it has finished growing. Otherwise it adds growth ticks from
 * getGrowthTicks, which getDescription also uses, so the text matches the effect.
 */
package com.teltavel.rsmc.skill.herblore.effects

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

class PotionEffectGrowPlant(name: String) : PotionEffect(name, false) {

    override fun onUse(
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        potion: ItemStack,
        staticPotency: Int,
        dynamicPotency: Double
    ): Boolean {
        // The safe cast gives null for an empty position or any other kind of tile entity, which
        // ends at CANT_USE.
        val farming = world.getTileEntity(pos) as? TileEntityFarming

        if (farming != null) {

            // Ownership is checked first, so a non-owner gets NOT_YOURS even for a dead plant.
            if (!farming.isOwner(player)) {
                return message(player, NOT_YOURS)
            }

            if (farming.isDead) {
                return message(player, PLANT_DEAD)
            }

            if (farming.finishedGrowing) {
                return message(player, DONE_GROW)
            }

            farming.increaseGrowth(getGrowthTicks(staticPotency, dynamicPotency))
            return true
        }
        return message(player, CANT_USE)

    }

    override fun getDescription(
        staticPotency: Int,
        dynamicPotency: Double,
        entity: LivingEntity
    ): String {
        return String.format(
            "Decreases plant growth time by %.1f seconds",
            getGrowthTicks(staticPotency, dynamicPotency) / 20.0
        )
    }

    /**
     * Example: staticPotency 2 and dynamicPotency 0.1 give a multiplier of 2. 4 * 2 * 20 = 160,
     * times 2 is 320 ticks, which the description shows as 16.0 seconds.
     */
    private fun getGrowthTicks(staticPotency: Int, dynamicPotency: Double): Int {
        val secs = 4.0 // number of seconds to remove from growth
        val ticksPerSec = 20.0
        val multiplier = 1 + 10.0 * dynamicPotency
        // The floor gives whole ticks; a staticPotency of 0 gives 0 ticks whatever the dynamic
        // part is.
        return Math.floor(multiplier * (secs * staticPotency * ticksPerSec)).toInt()
    }
}

private val PLANT_DEAD = StringTextComponent("That plant is already dead!")
private val NOT_YOURS = StringTextComponent("That doesn't belong to you!")
private val DONE_GROW = StringTextComponent("That is already finished growing!")
private val CANT_USE = StringTextComponent("That won't work on this!")

/**
 * Sends only on the server side and always returns false, so a refusal can be returned straight
 * from onUse.
 */
fun message(player: PlayerEntity, chat: ITextComponent): Boolean {
    if (!player.world.isRemote) {
        player.sendMessage(chat)
    }
    return false
}
