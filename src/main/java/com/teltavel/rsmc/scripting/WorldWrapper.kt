/*
 * Lets scripts query and change a World using plain coordinates and string registry ids, and an id
 * absent from its Forge registry makes the call return without effect. Block placement, entity
 * spawning and harvestBlock's clearing step run only while the flag that isRemote reports is
 * false. getClosestEntity reuses getNearbyEntities, so both share the same box and tag filter.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.block.Blocks
import net.minecraft.entity.Entity
import net.minecraft.particles.IParticleData
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.gen.Heightmap
import net.minecraftforge.registries.ForgeRegistries

class WorldWrapper(val world: World) {
    fun getBlockName(i: Int, j: Int, k: Int): String {
        val state = world.func_180495_p(BlockPos(i, j, k))
        val block = state.func_177230_c()
        return block.registryName.toString()
    }

    fun getTopBlock(x: Int, z: Int): Int {
        // Returns a height from the WORLD_SURFACE heightmap for the column, not a block name.
        return world.func_201676_a(Heightmap.Type.WORLD_SURFACE, x, z)
    }

    fun setBlock(i: Int, j: Int, k: Int, id: String) {
        if (world.field_72995_K) {
            return
        }
        // An id missing from the block registry ends the call, so a misspelled id places nothing.
        val state = ForgeRegistries.BLOCKS.getValue(ResourceLocation(id))?.func_176223_P() ?: return
        world.func_175656_a(BlockPos(i, j, k), state)
    }

    fun getBiomeAt(i: Int, j: Int, k: Int): String {
        val biome = world.func_180494_b(BlockPos(i, j, k))
        return biome.registryName.toString()
    }

    fun isRaining(): Boolean {
        return world.func_72896_J()
    }

    fun isRemote(): Boolean {
        return world.field_72995_K
    }

    fun playSound(sound: String, i: Double, j: Double, k: Double, volume: Float, pitch: Float) {
        val se = ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation(sound)) ?: return
        world.func_184134_a(i, j, k, se, SoundCategory.MASTER, volume, pitch, false);
    }

    fun getNearbyEntities(i: Double, j: Double, k: Double, radius: Double, tag: String?): List<EntityWrapper> {
        // Box extending radius in every direction around the point
        val bb = AxisAlignedBB(i, j, k, i, j, k).func_186662_g(radius)
        // With radius 2 around (0, 64, 0) the box spans x and z from -2 to 2 and y from 62 to 66,
        // so entities near its corners may lie farther than radius from the point.
        val list = world.func_217357_a(Entity::class.java,bb).map { getWrapped(it) }
        if (tag == null) {
            return list
        }

        // A null tag skips filtering; otherwise the tag must match exactly.
        return list.filter { it.tags.contains(tag) }
    }

    fun getClosestEntity(i: Double, j: Double, k: Double, radius: Double, tag: String?): EntityWrapper? {
        val list = getNearbyEntities(i, j, k, radius, tag)
        // Returns null when the filtered list is empty.
        return list.minByOrNull { it.entity.func_70092_e(i, j, k) }
    }

    fun spawnParticle(name: String, x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) {
        // Unknown names and types that are not IParticleData both return silently.
        val p = ForgeRegistries.PARTICLE_TYPES.getValue(ResourceLocation(name)) as? IParticleData ?: return
        world.func_195594_a(p, x1, y1, z1, x2, y2, z2);
    }
    
    fun spawnEntity(entity: EntityWrapper) {
        if (!world.field_72995_K) {
            world.func_217376_c(entity.entity)
        }
    }

    fun getBlockHardness(entity: EntityWrapper, i: Int, j: Int, k: Int): Float {
        val state = world.func_180495_p(BlockPos(i, j, k))

        // The smart cast is needed because only PlayerWrapper supplies the player for the
        // player-aware call below.
        if (entity !is PlayerWrapper) {
            return state.func_185887_b(world, BlockPos(i, j, k))
        }
        return state.func_185903_a(entity.player, world, BlockPos(i, j, k))
    }

    fun harvestBlock(entity: EntityWrapper, i: Int, j: Int, k: Int) {
        if (entity !is PlayerWrapper) {
            return
        }

        // Read before the clear below, since the harvest call on the last line needs the original
        // state, not the replacement.
        val state = world.func_180495_p(BlockPos(i, j, k))

        // Clear the block when not remote, then let it react to being harvested by the player
        if (!world.field_72995_K) {
            world.func_175656_a(BlockPos(i, j, k), Blocks.field_150350_a.func_176223_P())
        }
        // Unlike the clear, this runs on both sides.
        state.func_177230_c().func_176208_a(world, BlockPos(i, j, k), state, entity.player)
    }
}
