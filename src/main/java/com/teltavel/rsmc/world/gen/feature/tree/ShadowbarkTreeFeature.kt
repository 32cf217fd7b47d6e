/*
 * Builds a shadowbark tree in two passes. The first is a trunk column of height + 1 blocks, where
 * some middle layers are moved sideways by setMovedTrunk and get their own leaf ball. The second
 * is a leaf hemisphere capping the top. All blocks go through the inherited trunk and leaf calls.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

import java.util.Random

import kotlin.random.asKotlinRandom

import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class ShadowbarkTreeFeature(
    doBlockNotifyOnPlace: Boolean, wood: WoodItemKit<*>,
) : RSMCTreeFeature(doBlockNotifyOnPlace, wood) {
    /**
     * Kotlin's nextInt upper bound is exclusive, so heights run from 10 to 19.
     */
    override fun getHeight(rand: Random) = rand.asKotlinRandom().nextInt(10, 20)

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {

        // Set trunk blocks and potentially offshoot trunk blocks
        for (y in 0..height) {
            // A layer moves with a 1 in 4 chance, and only from 4 to height - 5, so the bottom and
            // top stay straight. A moved layer leaves its centre-column block unplaced.
            val move = rand.nextInt(4) == 0 && y in 4..(height - 5)
            if (!move) {
                val pos = pos.func_177981_b(y)
                trunk(world, pos)
            } else {
                setMovedTrunk(world, rand, pos, y, height)
            }
        }

        // Leaves
        val rad = 3 * height / 20
        val radS = rad * rad
        for (x in -rad..rad) {
            val x2 = x * x
            for (z in -rad..rad) {
                val z2 = z * z
                for (y in 0..rad) {
                    if (x2 + y * y + z2 <= radS) {
                        val pos = pos.func_177982_a(x, y + height - 2, z)
                        leaf(world, pos)
                    }
                }
            }
        }
    }

    private fun setMovedTrunk(world: IWorld, rand: Random, pos: BlockPos, y: Int, height: Int) {
        // Here y is always below height, so rad is 0 to 2. For example, y 4 with height 10 gives
        // 12 / 10 = 1.
        val rad = 3 * y / height // Radius of the leaves around the moved log
        val radS = rad * rad // The radius squared
        // The shift distance is rad + 1 to rad + 3 blocks.
        val amt = rad + rand.nextInt(3) + 1
        val direction = Direction.func_176731_b(rand.nextInt(4))
        val xOff = amt * direction.func_82601_c()
        val zOff = amt * direction.func_82599_e()
        val pos2 = pos.func_177982_a(xOff, y, zOff)

        // Place new trunk block
        trunk(world, pos2)

        // Surround it with leaves
        for (x in -rad..rad) {
            val x2 = x * x
            for (z in -rad..rad) {
                val z2 = z * z
                for (h in -rad..rad) {
                    // The comparison is strict, so rad 0 places no leaves and rad 1 places a leaf
                    // only at the log's own offset.
                    if (x2 + h * h + z2 < radS) {
                        val pos3 = pos.func_177982_a(xOff + x, y + h, zOff + z)
                        leaf(world, pos3)
                    }
                }
            }
        }
    }
}
