/*
 * Handles bones that are buried while lying in the world as item entities. onBuried works out an
 * amount from the Prayer level, and a cancellable BuryBonesEvent may veto it or change that
 * amount. The code then takes up to that many items across the given entities in list order and
 * grants requirements only for the number actually removed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import kotlin.math.min

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResultType
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraftforge.common.MinecraftForge

class ItemBones(
    properties: Properties,
    private val requirements: SkillRequirements
) : Item(properties), BuriableItem {

    override fun func_195939_a(context: ItemUseContext): ActionResultType {
        return super.func_195939_a(context)
    }

    override fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, itemEntities: List<ItemEntity>) {
        val amount = 1 + entity.getRsmc().skills.getSkill(Skills.PRAYER).effectiveLevel / 10
        val event = BuryBonesEvent(entity, world, pos, amount)

        if (MinecraftForge.EVENT_BUS.post(event)) {
            return
        }

        var remaining = event.amount

        // Example: amount 3 with entities holding 2 and 5 items leaves 0 and 4, so remaining
        // reaches 0 and 3 is granted. If fewer items exist than the amount, the shortfall stays in
        // remaining.
        for (itemEntity in itemEntities) {
            val stack = itemEntity.func_92059_d()
            val count = stack.func_190916_E()
            val toSubtract = min(remaining, count)

            stack.func_190920_e(stack.func_190916_E() - toSubtract)
            remaining -= toSubtract

            if (remaining == 0) {
                break
            }
        }

        // A cancelled event returns above, so nothing is removed and nothing is granted.
        val amountToGrant = event.amount - remaining
        requirements.applyAll(entity, amountToGrant)
    }

}
