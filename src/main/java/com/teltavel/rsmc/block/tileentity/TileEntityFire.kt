/*
 * Burns for a set number of ticks, then turns into charcoal. startBurning sets both the full and
 * remaining burn time. Each tick, tick() counts the remaining time down and syncs it. On the
 * server at zero, it clears the block and tile entity and drops one charcoal above. On the client
 * it spawns three flame or smoke particles per tick, with the flame share falling as the fire
 * burns out. Both times persist through NBT and the update tag.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary

import net.minecraft.block.Blocks
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.nbt.CompoundNBT
import net.minecraft.particles.IParticleData
import net.minecraft.particles.ParticleTypes
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.world.World
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

private const val KEY_DEFAULT_TIME = "defaultTime"
private const val KEY_BURN_TIME = "burnTime"

class TileEntityFire : TileEntity(TileEntityLibrary.tile_entity_fire), ITickableTileEntity {
    var remainingBurnTime: Int = 0

    /**
     * defaultBurnTime is the full duration, used only as the denominator for the flame ratio.
     */
    var defaultBurnTime: Int = 0

    private val particlesPerTick = 3

    fun startBurning(burnTime: Int) {
        this.defaultBurnTime = burnTime
        this.remainingBurnTime = burnTime
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {
        super.write(nbt)
        nbt.putInt(KEY_DEFAULT_TIME, defaultBurnTime)
        nbt.putInt(KEY_BURN_TIME, remainingBurnTime)
        return nbt
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        defaultBurnTime = nbt.getInt(KEY_DEFAULT_TIME)
        remainingBurnTime = nbt.getInt(KEY_BURN_TIME)
    }

    private fun updateEntity(world: World){
        // The countdown runs on both sides, keeping the client's particle ratio moving between
        // syncs.
        remainingBurnTime --
        markDirty()
        world.notifyBlockUpdate(pos, blockState, blockState, 2)

        // The fire is removed once the count reaches zero or below, and only by the server.
        if (remainingBurnTime > 0) return
        if(world.isRemote) return

        val amount = 1
        // Flag 2 sends the block change to clients.
        world.setBlockState(pos, Blocks.AIR.defaultState, 2)
        world.removeTileEntity(pos)

        val stack = ItemStack(Items.CHARCOAL, amount)
        val x = pos.x.toDouble()
        // The charcoal spawns one block above the fire's corner.
        val y = pos.y + 1.0
        val z = pos.z.toDouble()
        world.addEntity(ItemEntity(world, x, y, z, stack))
    }

    override fun tick() {
        val world = this.world ?: return
        updateEntity(world)
        particles(world)
    }

    private fun particle(world: World, type: IParticleData){
        // Particles spawn at a random angle within 0.25 of the block centre. Height drops
        // quadratically with distance, from 0.75 at the centre to 0.125 at the rim.
        val distance = 0.25 * world.rand.nextDouble()
        val angle = Math.PI * 2 * world.rand.nextDouble()
        val xOffset = distance * cos(angle)
        val zOffset = distance * sin(angle)
        val yOffset = 0.75 - distance * distance * 10.0

        val x = pos.x + 0.5 + xOffset
        val y = pos.y + yOffset
        val z = pos.z + 0.5 + zOffset

        world.addParticle(type, x, y, z, 0.0, 0.0, 0.0)
    }

    private fun particles(world: World){
        if(!world.isRemote) return

        // This is the fraction of burn time left. For example, 50 of 200 gives a 25% flame chance
        // per particle. min caps it at 1 if remaining exceeds the default.
        val d = remainingBurnTime.toDouble() / defaultBurnTime
        val fireChance = min(d, 1.0)
        for(i in 0 until particlesPerTick){
            val type = if(world.rand.nextDouble() < fireChance) ParticleTypes.FLAME
            else ParticleTypes.SMOKE

            particle(world, type)
        }
    }

    /**
     * The client receives the same two burn times that are saved.
     */
    override fun getUpdateTag(): CompoundNBT = write(CompoundNBT())

    override fun handleUpdateTag(tag: CompoundNBT) {
        read(tag)
    }
}
