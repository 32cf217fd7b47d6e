/*
 * Defines an anvil recipe that restores durability to a damaged, unenchanted item by consuming
 * repair-material stacks, measuring both in mass units from getMass. matches checks that the grid
 * holds one damaged target plus only repair stacks, no more than the missing mass needs;
 * getCraftingResult repeats the same durability-to-mass conversion to set the copy's damage.
 */
package com.teltavel.rsmc.recipe.anvil

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import kotlin.math.max
import kotlin.math.min

/**
 * Anvil recipe used to repair damaged items.
 */
class AnvilRecipeRepair : IAnvilRecipe {
    override val width: Int = 2
    override val height: Int = 1
    override val input: Array<ItemStack> get() = arrayOf(ItemStack(toRepair), repairMaterial)
    override val output: Array<ItemStack> = arrayOf()
    private val toRepair: Item
    private val repairMaterial: ItemStack
    private val exp: Double
    private val requiredLevel: Int

    constructor(toRepair: Item, repairMaterial: ItemStack, exp: Double, requiredLevel: Int) {
        this.toRepair = toRepair
        this.repairMaterial = repairMaterial
        this.exp = exp
        this.requiredLevel = requiredLevel
    }

    private fun getMass(stack: ItemStack): Double {
        return 0.0
    }

    override fun canPlayerAccess(player: PlayerEntity) = true
    override fun matches(inventory: IInventory): Boolean {
        // A non-positive material mass rejects the recipe before the division by it below.
        if (getMass(repairMaterial) <= 0) return false
        val inventoryItems = getItems(inventory)
        val brokenItems = inventoryItems.filter { it.item == (toRepair) && it.isDamaged && getMass(it) > 0 }
        // Both zero and several damaged targets reject the grid.
        if (brokenItems.size != 1) return false
        val broken = brokenItems.first()
        if (broken.isEnchanted) return false
        // Repair stacks are matched by item type only, ignoring the stored stack's count and tag.
        val repairItems = getRepairItems(inventoryItems)
        if (repairItems.isEmpty()) return false
        // Rejects any extra stack that is neither the target nor repair material.
        if (repairItems.size + 1 != inventoryItems.size) return false
        val max = broken.maxDamage
        val current = max - broken.damage
        val percent = current.toDouble() / max.toDouble()
        val effectiveItemMass = percent * (getMass(broken))
        // Example: maxDamage 100 and damage 40 give percent 0.6; with target mass 10 and material
        // mass 2 the missing 4 needs ceil(4 / 2) = 2 stacks, so 1 or 2 repair stacks match and 3
        // do not.
        val amountRequired =
            Math.ceil((getMass(broken) - effectiveItemMass) / getMass(repairMaterial)).toInt()
        return repairItems.size <= amountRequired
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        val inventoryItems = getItems(inventory)
        // Assumes matches already passed; first throws if no such stack exists.
        val broken = inventoryItems.first { it.item == (toRepair) && it.isDamaged && getMass(it) > 0 }
        val repairItems = getRepairItems(inventoryItems)
        val repairAmount = repairItems.size
        val ret = broken.copy()
        val maximumDamage = broken.maxDamage
        val current = maximumDamage - broken.damage
        val percent = current.toDouble() / maximumDamage
        val effectiveItemMass = percent * (getMass(broken))
        val totalMass = effectiveItemMass + repairAmount * getMass(repairMaterial)
        val newPercent =
            min(1.0, totalMass / getMass(broken)) // Cap it at 1.0, since you can't repair items above 100%
        val remainder =
            max(0.0, totalMass - getMass(broken))
        // toInt truncates partial durability; in the example from matches, two repair stacks give
        // total mass 10 and damage 0, while one gives 8, durability 80 and damage 20.
        val newDurability = (newPercent * maximumDamage).toInt()
        val newDamage = maximumDamage - newDurability
        ret.damage = newDamage
        return arrayOf(ret)
    }

    private fun getRepairItems(items: List<ItemStack>) = items.filter { it.item == repairMaterial.item }

    private fun getItems(items: IInventory): List<ItemStack> {
        val list = ArrayList<ItemStack>()
        // Only the slots before the last nine are scanned, and empty slots are skipped.
        for (i in 0 until items.sizeInventory - 9) {
            val stack = items.getStackInSlot(i)
            if (!stack.isEmpty) {
                list.add(stack)
            }
        }
        return list
    }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
    }

    override fun getRequiredHits(inv: IInventory): Int {
        // The hit count is recomputed from whatever stacks are currently in the grid.
        return AnvilRecipeManager.calculateHits(getItems(inv))
    }
}
