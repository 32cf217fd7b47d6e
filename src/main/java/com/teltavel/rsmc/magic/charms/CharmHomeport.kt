/*
 * Right-click charm that moves the player toward their bed in the current dimension by a fraction
 * set by the charm's power, drops them onto the surface, and spends jewelry charges.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.gen.Heightmap

class CharmHomeport(
  override val name: String,
  override val preferredGem: GemItemKit,
  override val preferredItem: Item,
  override val itemIcon: ItemStack
) : CharmBase {

  override fun onRightClick(charm: Charm, source: ItemStack, world: World, player: PlayerEntity): Boolean {
    // With no bed here it returns false and nothing moves or is charged.
    val bed = player.getBedLocation(player.dimension) ?: return false
    val diff = bed.subtract(player.position)
    val power = charm.getPower(source)
    // Y is ignored; toInt truncates toward zero, so power 0.5 with diff.x 101 gives 50.
    val xDist = (power * diff.x).toInt()
    val zDist = (power * diff.z).toInt()
    val newPos = player.position.add(xDist, 0, zDist)
    // WORLD_SURFACE heightmap puts the player on top of the highest block.
    val topY = world.getHeight(Heightmap.Type.WORLD_SURFACE, newPos.x, newPos.z)
    player.setPositionAndUpdate(newPos.x.toDouble(), topY.toDouble(), newPos.z.toDouble())
    // Ten charges are spent only after a successful move.
    ItemJewelry.useCharges(source, 10, player)
    return true
  }
}
