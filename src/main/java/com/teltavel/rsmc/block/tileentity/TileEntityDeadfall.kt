/*
 * Runs a placed deadfall trap on the server. init records the owner, a setup grace period, a
 * random trigger delay and a collapse chance, and tick then drives the trap. Each tick first
 * checks the block arrangement through isSet and checkSetup. It then rolls for a collapse every 20
 * ticks, and when the trigger countdown ends it picks a weighted recipe and rolls the catch. Every
 * ending goes through destroyTrap, and the same NBT tag serves saving and client sync.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.hunter.HunterTrapManager
import com.teltavel.rsmc.util.WeightedObjects
import io.gallemex.RSMC.skill.hunter.HunterTrapType
import java.util.Random
import java.util.UUID
import kotlin.math.pow
import net.minecraft.block.Blocks
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Direction
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

class TileEntityDeadfall : TileEntity, ITickableTileEntity
{
    constructor() : super(TileEntityLibrary.tile_entity_deadfall)

    // Stays null until init runs; while it is null, tick stops right after the setup check.
    private var ownerUUID: UUID? = null
    // Counts the ticks left to complete the setup. It is reset to 100 on every tick the
    // arrangement is valid.
    private var setupTimer = 0
    private var triggerTimer = 0
    // Holds the chance per roll, not the overall chance, because collapse is checked once every 20
    // set ticks.
    private var failChance = 0.0
    // Cycles from 0 to 19 and is saved under the key "secondTimer".
    private var collapseTimer = 0

    // Arms the trap. The trigger delay uses the placing entity's random source, and the collapse
    // chance uses its hunter skill.
    fun init(entity: LivingEntity)
    {
        setupTimer = 100
        val random = entity.rng
        triggerTimer = getTriggerTime(random)
        ownerUUID = entity.uniqueID
        failChance = chanceToFail(entity)
    }

    fun isOwner(entity: LivingEntity): Boolean
    {
        return entity.uniqueID == ownerUUID
    }

    private fun getTriggerTime(r: Random): Int
    {
        // Returns a uniform value from 100 to 600 ticks inclusive, because nextInt(501) yields 0
        // to 500.
        return r.nextInt(501) + 100
    }

    override fun write(compound: CompoundNBT): CompoundNBT
    {
        compound.putInt("setupTimer", setupTimer)
        compound.putInt("triggerTimer", triggerTimer)
        // A null owner is written as the string "null", which read checks for.
        compound.putString("ownerUUID", ownerUUID.toString())
        compound.putDouble("failChance", failChance)
        compound.putInt("secondTimer",collapseTimer)
        return super.write(compound)
    }

    override fun read(compound: CompoundNBT)
    {
        super.read(compound)
        setupTimer = compound.getInt("setupTimer")
        triggerTimer = compound.getInt("triggerTimer")
        failChance = compound.getDouble("failChance")
        collapseTimer = compound.getInt("secondTimer")
        val ownerUUIDString = compound.getString("ownerUUID")
        // Skips parsing when the owner was saved as null, leaving ownerUUID unchanged.
        if (ownerUUIDString != "null")
        {
            ownerUUID = UUID.fromString(ownerUUIDString)
        }
    }

    // Sends the full saved state to clients, and handleUpdateTag applies it through read.
    override fun getUpdateTag(): CompoundNBT
    {
        return write(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT)
    {
        read(tag)
    }

    // The air checks count totals, not positions. A stray block anywhere in a 5x5 layer makes the
    // count wrong even if the cobblestone is misplaced. The trap block and its one cobblestone
    // neighbour account for the two non-air blocks at trap level.
    private fun checkSetup(world: World): Boolean
    {

        val directions = arrayOf(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)
        var cobbleCount = 0
        //ensure one cobblestone block surrounding the current block
        directions.forEach {
            val state = world.getBlockState(pos.add(it.directionVec))
            cobbleCount += if (state.block === Blocks.COBBLESTONE)
                1 else 0
        }

        if (cobbleCount != 1) return false
        //ensures the 5*5 area at and above the trap is air
        var airAt = 0
        var airUp = 0

        for (x in -2..2)
        {
            for (z in -2..2)
            {
                airAt += if (world.isAirBlock(pos.add(x,0,z)))
                {
                    1
                }
                else
                {
                    0
                }

                airUp += if (world.isAirBlock(pos.add(x,1,z)))
                {
                    1
                }
                else
                {
                    0
                }
            }
        }

        if (airAt != 23) // 23 = 25 (area) - 1(center) - 1(cobble support block)
        {
            return false
        }

        if (airUp != 24) // 24 = 25 (area) - 1(cobble trigger block above the center)
        {
            return false
        }
        val cobblePos = pos.add(0,1,0)
        val deadfallStand = world.getBlockState(cobblePos) //ensures the block above is cobblestone
        return deadfallStand.block === Blocks.COBBLESTONE
    }

    // A single valid tick restores the full 100-tick grace period. After 100 consecutive invalid
    // ticks, the trap drops as an item at the block's corner coordinates and is removed.
    private fun isSet(world: World): Boolean
    {
        if (checkSetup(world))
        {
            setupTimer = 100
            return true
        }
        else
        {
            // If the setup is incomplete, this counts down the time before the trap fails
            setupTimer--
            if (setupTimer != 0) return false

            val stack = ItemStack(ItemLibrary.block_trap_deadfall)
            val d = pos.x.toDouble()
            val d1 = pos.y.toDouble()
            val item = ItemEntity(world, d, d1, pos.z.toDouble(), stack)
            world.addEntity(item)
            destroyTrap(world)

            // The owner is messaged only when online, and the drop and removal have already
            // happened either way.
            val entity = world.getPlayerByUuid(ownerUUID ?: return false) ?: return false
            entity.sendMessage(StringTextComponent("The trap must be set faster!"))
            return false
        }
    }

    // The setup check runs before anything else, so an incomplete trap never collapses or
    // triggers.
    override fun tick()
    {
        val world = world ?: return
        // Do not tick trap when on client!

        if (world.isRemote) return
        // Do not tick if trap is not set
        if (!isSet(world)) return
        // Ensures that owner is non null
        if (ownerUUID == null) return
        // This is null when the owner is offline. Collapse rolls still happen, but the trap is
        // destroyed at trigger time.
        val entity = world.getPlayerByUuid(ownerUUID ?: return)
        var fail = false

        // Starting from 0, a roll happens on the 20th, 40th, 60th set tick, and so on.
        collapseTimer = (collapseTimer + 1) % 20
        // Roll for a collapse once every 20 ticks
        if (collapseTimer == 0)
        {
            fail = world.rand.nextDouble() < failChance
            if (fail) {
                entity?.sendMessage(StringTextComponent("Your deadfall trap at (${pos.x}, ${pos.z}) has collapsed!"))
                destroyTrap(world)
                return
            }
        }

        // Counts down only on ticks where the trap is set.
        triggerTimer--
        // If timer is not done, do nothing
        if (triggerTimer > 0) return
        // If entity is null
        if (entity == null)
        {
            destroyTrap(world)
            return
        }

        // Find the recipes that can be caught here

        val recipes = HunterTrapManager.findMatchingRecipes(HunterTrapType.DEADFALL, entity, world, pos)
        if (recipes.isEmpty())
        {
            entity.sendMessage(StringTextComponent("Your deadfall trap at (${pos.x}, ${pos.z}) collapsed; there is nothing to be caught!"))
            destroyTrap(world)
            return
        }

        // Picks by weight. A null pick is treated as having nothing to catch.
        val recipeEntry = WeightedObjects.getRandomItem(world.rand, recipes)
        val recipe = recipeEntry?.theObject ?: run {
            entity.sendMessage(StringTextComponent("Your deadfall trap at (${pos.x}, ${pos.z}) collapsed; there is nothing the be caught!"))
            destroyTrap(world)
            return
        }
        val catchChance = recipe.calculateCatchChance(entity)
        if (world.rand.nextDouble() < catchChance)
        {
            // If success, run completion function
            recipe.onComplete(entity)
            // Notify player of success
            entity.sendMessage(StringTextComponent("You caught something in your deadfall trap at (${pos.x}, ${pos.z})!"))
            // Remove the trap
            destroyTrap(world)
            return
        }


        // After a missed catch, a second roll ends the trap. With catchChance 0.4, the trap
        // catches with probability 0.4, fails with 0.36 and re-arms with 0.24.
        if (world.rand.nextDouble() < 1.0 - catchChance)
        {
            entity.sendMessage(StringTextComponent("Your deadfall trap at (${pos.x}, ${pos.z}) failed to catch something!"))
            destroyTrap(world)
            return
        }

        // Otherwise try again after a new trigger time
        triggerTimer = getTriggerTime(world.rand)

    }

    //If trap finished, destroy it
    private fun destroyTrap(world: World)
    {
           // Moves the block above (the cobblestone trigger) into the trap's position, replacing
           // the trap block, then clears the space above. Flag 2 sends the change to clients.
           world.setBlockState(pos, world.getBlockState(pos.up()), 2)
           world.setBlockState(pos.up(), Blocks.AIR.defaultState, 2)
    }

    // Interpolates linearly from baseFailChance at zero skill to lowFailChance once effectiveness
    // reaches 2, where the factor is capped at 1. It then converts that overall chance p into a
    // per-roll chance 1-(1-p)^(1/30), so that 30 rolls total p. For example, p = 0.5 gives about
    // 0.0228 per roll. Thirty rolls span 600 ticks, the longest trigger delay.
    private fun chanceToFail(entity: LivingEntity): Double
    {
        val maxFail = HunterTrapType.DEADFALL.baseFailChance
        val skillFactor = 1.0.coerceAtMost(entity.rsmc.skills.getSkill(Skills.HUNTER).effectiveness / 2)
        val failRange = maxFail - HunterTrapType.DEADFALL.lowFailChance
        val thisFail = failRange * (1 - skillFactor) + HunterTrapType.DEADFALL.lowFailChance
        return 1 - (1 - thisFail).pow(1.0 / 30.0)
    }

}
