/*
 * Builds block structures from named points, in coordinates relative to a center, and the lines
 * between them, then writes the blocks into the world. Points must be registered before lines or
 * sweeps refer to their ids, because a missing id is silently skipped. Lines are turned into block
 * positions by convertToPoints and passed through getBallooned. setBlock then applies transform,
 * which rotates and then mirrors, before offsetting by center. No placement leaves the local
 * space, and nothing is written until a fill or sweep method runs.
 */
package com.teltavel.rsmc.world

import java.util.HashMap
import java.util.HashSet

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round
import kotlin.math.sqrt

import net.minecraft.block.BlockState
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.registry.Registry
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistries

import org.apache.commons.lang3.builder.HashCodeBuilder

class ConstructionSpace(private val world: World, private val center: BlockPos, private val rotation: Rotation, reflectX: Boolean, reflectZ: Boolean) {
    /**
     * Stored as a -1 or 1 multiplier so transform can mirror by plain multiplication.
     */
    private val reflectX: Int = if (reflectX) -1 else 1
    private val reflectZ: Int = if (reflectZ) -1 else 1

    /**
     * Maps ids to local positions, and a repeated id overwrites the earlier position.
     */
    private val pointMappings = HashMap<String, BlockPos>()
    private val lineMappings = HashMap<String, Line>()

    companion object {
        // Expands each point to every position within the given radius of it.
        private fun getBallooned(pointSet: Set<BlockPos>, radius: Double): Set<BlockPos> {
            val ret = HashSet<BlockPos>()
            // With radius 0.0, rad is 0 and only the offset (0,0,0) passes the sqrt(d3) <= radius
            // test, so each point maps to itself.
            val rad = ceil(radius).toInt()

            for ((tipX, tipY, tipZ) in pointSet) {
                val xs = tipX + rad
                val ys = tipY + rad
                val zs = tipZ + rad
                for (loopX in (tipX - rad)..xs) {
                    val offX = loopX - tipX
                    val dx2 = Math.pow(offX.toDouble(), 2.0)
                    for (loopY in (tipY - rad)..ys) {
                        val offY = loopY - tipY
                        val dy2 = Math.pow(offY.toDouble(), 2.0)
                        for (loopZ in (tipZ - rad)..zs) {
                            val offZ = loopZ - tipZ
                            val dz2 = Math.pow(offZ.toDouble(), 2.0)
                            val d3 = dx2 + dy2 + dz2
                            if (sqrt(d3) <= radius) {
                                ret.add(BlockPos(loopX, loopY, loopZ))
                            }
                        }
                    }
                }
            }

            return ret
        }
    }

    fun addPoint(pos: BlockPos, id: String) {
        pointMappings[id] = pos
    }

    fun addPoint(pos: BlockPos) {
        // The id is the current map size as text, so the first unnamed point gets "0", the next
        // "1", and so on.
        addPoint(pos, pointMappings.size.toString())
    }

    fun addLine(id1: String, id2: String, lineID: String) {
        // An unknown id on either end drops the line without any error.
        val p1 = pointMappings[id1] ?: return
        val p2 = pointMappings[id2] ?: return
        val line = Line(p1, p2)
        lineMappings[lineID] = line
    }

    fun addLine(id1: String, id2: String) {
        addLine(id1, id2, lineMappings.size.toString())
    }

    fun linePath(vararg ids: String) {
        // For n ids this adds n-1 consecutive lines, and with fewer than two ids the range is
        // empty.
        for (i in 0 until ids.size-1) {
            addLine(ids[i], ids[i+1])
        }
    }

    fun connectAllTo(origin: String, vararg ids: String) {
        for (id in ids) {
            addLine(origin, id)
        }
    }

    /**
     * Fills a fan of lines from the pivot to every block of each consecutive path segment, which
     * covers the area between the pivot and the path.
     */
    fun sweepSurface(blockName: String, pivotID: String, vararg pathIDs: String) {
        // Returns early if the pivot id is unknown, while unknown path ids only skip that segment.
        val pivot = pointMappings[pivotID] ?: return
        val block = Registry.field_212618_g.func_82594_a(ResourceLocation(blockName)).func_176223_P()

        for (i in 0 until pathIDs.size-1) {
            val first = pointMappings[pathIDs[i]] ?: continue
            val next = pointMappings[pathIDs[i+1]] ?: continue

            val connection = Line(first, next)

            val pathPoints = convertToPoints(connection)
            for (pathPoint in pathPoints) {
                val sweep = Line(pivot, pathPoint)
                val points = getBallooned(convertToPoints(sweep), 0.0)
                setBlocks(points, block)
            }
        }
    }

    // Steps along the dominant axis and rounds the other coordinates to the nearest block.
    private fun convertToPoints(line: Line): Set<BlockPos> {
        val (pos1, pos2) = line
        val pointSet = HashSet<BlockPos>()

        // The rasterizing happens in local coordinates, and transform is only applied later in
        // setBlock.
        val (x1, y1, z1) = pos1

        val dx = abs(pos2.func_177958_n() - x1)
        val dy = abs(pos2.func_177956_o() - y1)
        val dz = abs(pos2.func_177952_p() - z1)

        if (dx + dy + dz == 0) {
            pointSet.add(pos1)
            return pointSet
        }

        // Example (0,0,0) to (4,2,0): maxDelta is 4, and Kotlin's round uses half-to-even, so y
        // runs 0, round(0.5)=0, 1, round(1.5)=2, 2. This gives the five points (0,0,0), (1,0,0),
        // (2,1,0), (3,2,0) and (4,2,0).
        val maxDelta = max(max(dx, dy), dz)
        for (domStep in 0..maxDelta) {
            val tipX = round(x1 + domStep.toDouble() * dx / maxDelta * if (pos2.func_177958_n() >= x1) 1 else -1).toInt()
            val tipY = round(y1 + domStep.toDouble() * dy / maxDelta * if (pos2.func_177956_o() >= y1) 1 else -1).toInt()
            val tipZ = round(z1 + domStep.toDouble() * dz / maxDelta * if (pos2.func_177952_p() >= z1) 1 else -1).toInt()

            pointSet.add(BlockPos(tipX, tipY, tipZ))
        }

        return pointSet
    }

    fun fillLine(id: String, blockID: String) {
        val line = lineMappings[id] ?: return
        // An unknown line id or block id returns without placing anything.
        val block = ForgeRegistries.BLOCKS.getValue(ResourceLocation(blockID)) ?: return

        val pointSet = getBallooned(convertToPoints(line), 0.0)

        val state = block.func_176223_P()
        setBlocks(pointSet, state)
    }

    fun fillAllLines(blockName: String) {
        for (id in lineMappings.keys) {
            fillLine(id, blockName)
        }
    }

    fun fillLines(blockName: String, vararg lineIDs: String) {
        for (id in lineIDs) {
            fillLine(id, blockName)
        }
    }

    private fun setBlocks(pointSet: Set<BlockPos>, block: BlockState) {
        for (pos in pointSet) {
            setBlock(pos, block)
        }
    }

    fun setBlock(pos: BlockPos, block: BlockState) {
        world.func_180501_a(center.func_177971_a(transform(pos)), block, 2)
    }

    private fun transform(pos: BlockPos): BlockPos {
        // Fast path for the identity transform, which skips building a new position.
        if (rotation == Rotation.NONE && reflectX == 1 && reflectZ == 1) return pos

        // Rotation is applied before reflection, and swapping the order would give different
        // results for quarter turns.
        val rotated = pos.func_190942_a(rotation)
        val (x, y, z) = rotated
        // Y is never mirrored, so only the horizontal axes flip.
        return BlockPos(x*reflectX, y, z*reflectZ)
    }

    /**
     * Equality is directional, so Line(a, b) and Line(b, a) are distinct. hashCode and equals use
     * the same six coordinates, which keeps them consistent for hashing.
     */
    private data class Line(val pos1: BlockPos, val pos2: BlockPos) {
        override fun hashCode(): Int =
            HashCodeBuilder(51, 19)
                .append(pos1.func_177958_n())
                .append(pos1.func_177956_o())
                .append(pos1.func_177952_p())
                .append(pos2.func_177958_n())
                .append(pos2.func_177956_o())
                .append(pos2.func_177952_p())
                .toHashCode()

        private fun arePositionsEqual(std: BlockPos, cmp: BlockPos): Boolean =
            std.func_177958_n() == cmp.func_177958_n() && std.func_177956_o() == cmp.func_177956_o() && std.func_177952_p() == cmp.func_177952_p()

        override fun equals(other: Any?): Boolean {
            if (other !is Line) return false
            return arePositionsEqual(pos1, other.pos1) && arePositionsEqual(pos2, other.pos2)
        }

        override fun toString(): String {
            return "$pos1 to $pos2"
        }
    }
}
