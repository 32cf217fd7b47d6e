/*
 * Plants a seed when it is buried. It accepts exactly one dropped item entity holding a single
 * seed. It looks up the plant data for this item, checks the player's requirements and growing
 * conditions one block above the hole, and posts a cancelable PlantSeedEvent. Only then does it
 * take the seed, apply the requirement effects, place the plant block and initialise its farming
 * tile entity.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.event.skill.PlantSeedEvent
import com.teltavel.rsmc.skill.farming.data.PlantDatas

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Item
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.IWorld
import net.minecraftforge.common.MinecraftForge

class ItemSeed(properties: Properties) : Item(properties), BuriableItem {
    override fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, itemEntities: List<ItemEntity>) {
        // Two separate seed entities are rejected, just as one entity holding a stack of 3 is
        // rejected below.
        if (itemEntities.size != 1) {
            entity.sendMessage(StringTextComponent("Only one seed can be planted in a hole."))
            return
        }
        val seedEntity = itemEntities.first()
        val stack = seedEntity.item
        if (stack.count != 1) {
            entity.sendMessage(StringTextComponent("Only one seed can be planted in a hole."))
            return
        }

        val data = PlantDatas.findMatchingPlant(this) ?: run {
            entity.sendMessage(StringTextComponent("Nothing seems to happen"))
            return
        }

        // A failed skill requirement stops planting before any world state changes.
        val failure = data.plantSeed.getFailedRequirement(entity)
        if (failure != null) {
            entity.sendMessage(failure.failureText)
            return
        }

        val plantPos = pos.up()
        if(!data.canGrowHere(world, plantPos)) {
            entity.sendMessage(StringTextComponent("The seed can't be planted in the current conditions."))
            return
        }
        val event = PlantSeedEvent(entity, world, pos, seedEntity.item)
        // If the event is cancelled, the method returns before the seed is consumed.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return
        }
        seedEntity.item.shrink(1)
        data.plantSeed.applyAll(entity)
        world.setBlockState(plantPos, data.block.defaultState, 2)
        (world.getTileEntity(plantPos) as? TileEntityFarming)?.init(entity, data)
    }
}
