/*
 * Talisman item that, on use, looks up stored positions of its own altar block in the current
 * dimension's world data and turns the player towards the nearest one. A per-player timestamp in
 * persistent data blocks reuse, and a posted UseTalismanEvent can cancel the use or change the
 * cooldown before it is written. A player already within 25 blocks horizontally only gets a
 * message, and finding no altar sends another; neither case sets the cooldown. The lookup also
 * drops stored entries whose block is no longer the altar.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.skill.UseTalismanEvent

import net.minecraft.block.Block
import net.minecraft.command.arguments.EntityAnchorArgument
import net.minecraft.item.Item
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.common.MinecraftForge
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class ItemTalisman(properties: Item.Properties, private val altarBlock: Block) : Item(properties) {

    override fun func_77659_a(worldIn: World, playerIn: PlayerEntity, handIn: Hand): ActionResult<ItemStack> {
        val stack = playerIn.func_184586_b(handIn)
        val persistentData = playerIn.persistentData
        // Time in milliseconds until which the talisman stays inactive; a missing tag reads as 0,
        // so a first use is never blocked.
        val expiration = persistentData.func_74763_f("lastTalisman")

        if (expiration > System.currentTimeMillis()) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        val delay = 4000L

        // Listeners can cancel the use or replace the cooldown, and the default 4000 ms is read
        // back from event.cooldown further down.
        val event = UseTalismanEvent(playerIn, stack, delay)
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        val pos = playerIn.func_180425_c()

        val closest = findNearestAltar(worldIn, pos)

        if (closest == null) {
            // Only the non-remote world sends the message.
            if (!worldIn.field_72995_K) {
                playerIn.func_145747_a(ALTAR_NOT_FOUND)
            }

            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        val diffX = closest.func_177958_n() - playerIn.field_70165_t
        val diffZ = closest.func_177952_p() - playerIn.field_70161_v
        // Horizontal distance only: an altar 15 blocks east and 20 south gives exactly 25, which
        // is not below 25, so the player is turned towards it.
        val distance = sqrt((diffX).pow(2) + (diffZ).pow(2))
        if (distance < 25) {
            if (!worldIn.field_72995_K) {
                playerIn.func_145747_a(ALTAR_FOUND)
            }
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        playerIn.func_200602_a(
            EntityAnchorArgument.Type.FEET,
            Vec3d(closest.func_177958_n().toDouble(), closest.func_177956_o().toDouble(), closest.func_177952_p().toDouble())
        )

        // Compass octant (0..7) pointing towards the altar
        val angle = Math.toDegrees(atan2(-diffZ, diffX)) + 360
        // Adding 360 keeps the angle positive and 22.5 centres each 45-degree sector; an angle of
        // 90 degrees gives (450 + 22.5) / 45 = 10, and 10 % 8 = 2.
        val direction = ((angle + 22.5) / 45).toInt() % 8

        // The cooldown starts only once the player has been turned towards an altar.
        persistentData.func_74772_a("lastTalisman", System.currentTimeMillis() + event.cooldown)

        return ActionResult.newResult(ActionResultType.PASS, stack)
    }

    private fun findNearestAltar(worldIn: World, pos: BlockPos): BlockPos? {
        val worldInfo = worldIn.func_72912_H()
        // Altar data is kept per dimension in the world info's tag for the current dimension type.
        val nbt = worldInfo.func_186347_a(worldIn.field_73011_w.func_186058_p())
        val altars = nbt.func_74775_l("runeAltars")

        if (altars.isEmpty)
            return null

        val tagName = altarBlock.registryName?.toString()
            ?: return null

        // Entries are a list of compound tags (type 10) stored under the altar block's registry
        // name.
        val allAltars = altars.func_150295_c(tagName, 10)

        if (allAltars.isEmpty())
            return null

        val locationsToRemove = mutableSetOf<CompoundNBT>()
        val altarPositions = mutableSetOf<BlockPos>()

        // Stored entries whose block is no longer the altar are dropped from the list
        for (i in 0 until allAltars.size) {
            val location = allAltars.func_150305_b(i)
            val position = location.toPos()
            val state = worldIn.func_180495_p(position)

            if (state.func_177230_c() != altarBlock) {
                locationsToRemove.add(location)
            } else {
                altarPositions.add(position)
            }
        }

        // Stale entries are removed from the list taken from the dimension's tag.
        allAltars.removeAll(locationsToRemove)

        if (altarPositions.isEmpty())
            return null

        if (altarPositions.size == 1)
            return altarPositions.first()

        // Sorted by full 3D distance from the player's block position, unlike the horizontal check
        // in the use handler, and the first element is taken as nearest.
        val closest = altarPositions.sortedBy {
            val diffX = it.func_177958_n() - pos.func_177958_n()
            val diffY = it.func_177956_o() - pos.func_177956_o()
            val diffZ = it.func_177952_p() - pos.func_177952_p()
            ((diffX * diffX) + (diffY * diffY) + (diffZ * diffZ)).toDouble().pow(0.5)
        }

        return closest[0]
    }
}

private val ALTAR_FOUND = StringTextComponent("The talisman surges with energy!")

private val ALTAR_NOT_FOUND = StringTextComponent("No altars could be located. It's possible that none exist!")

/**
 * Reads integer x, y and z tags; a missing one reads as 0.
 */
private fun CompoundNBT.toPos(): BlockPos {
    val x = func_74762_e("x")
    val y = func_74762_e("y")
    val z = func_74762_e("z")

    return BlockPos(x, y, z)
}
