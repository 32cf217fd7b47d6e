/*
 * Checks woodcutting, tree growth, leaf drops and mining by breaking, placing, random-ticking and
 * right-clicking blocks as the shared server player. reset runs before each test and puts
 * Woodcutting and Mining at 0, so every test raises the levels it needs itself. Blocks are set
 * directly with set, and results are read back with block, count and xp, all on the server side
 * except one client-world check.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** J01 woodcutting, J02 saplings and leaves, J05 mining: the player breaks and grows blocks in the world. */
class GatheringTest {
    private val game = Game.game
    private val player = game.serverPlayer

    @BeforeEach
    fun reset() {
        player.field_71071_by.func_174888_l()
        player.func_70095_a(false)
        // With both skills at 0, the first chop below is refused until the level is raised.
        listOf(Skills.WOODCUTTING, Skills.MINING).forEach { level(it, 0) }
    }

    /**
     * Only currentLevel on the server player is set; any level boost is left as it is.
     */
    private fun level(skill: SkillBase, level: Int) { player.rsmc.skills.getSkill(skill).currentLevel = level }
    private fun xp(skill: SkillBase) = player.rsmc.skills.getSkill(skill).totalExperience
    /**
     * Walks every inventory slot by index and compares items by identity.
     */
    private fun count(item: Item) = (0 until player.field_71071_by.func_70302_i_()).sumBy {
        player.field_71071_by.func_70301_a(it).let { s -> if (s.func_77973_b() === item) s.func_190916_E() else 0 }
    }
    private fun block(pos: BlockPos) = game.serverWorld.func_180495_p(pos).func_177230_c()
    private fun set(pos: BlockPos, block: Block) = game.serverWorld.func_175656_a(pos, block.func_176223_P())

    @Test
    fun `chopping a generated log needs the level, gives logs and XP and shrinks the tree to a sapling`() {
        val oak = ItemLibrary.kit_wood_oak
        val base = BlockPos(1000, 63, 0)
        set(base, Blocks.field_196658_i)
        (1..3).forEach { set(base.func_177981_b(it), oak.log_gen) }

        // At level 0 the break is refused and the generated log stays in place.
        assertFalse(game.breakBlock(base.func_177984_a()))
        assertSame(oak.log_gen, block(base.func_177984_a()))

        level(Skills.WOODCUTTING, oak.level)
        val before = xp(Skills.WOODCUTTING)
        assertTrue(game.breakBlock(base.func_177984_a()))
        // One chop of a generated log gives 3 plain logs.
        assertEquals(3, count(oak.log.func_199767_j()))
        assertEquals(oak.experience, xp(Skills.WOODCUTTING) - before, 1e-9)
        // the tree loses its top log, the chopped one stays
        assertSame(oak.log_gen, block(base.func_177981_b(1)))
        assertSame(Blocks.field_150350_a, block(base.func_177981_b(3)))

        // Two more chops give 3 logs each, 9 in all. After the third chop the base spot holds the
        // sapling and y+2 is air: each chop takes the top log away while the chopped spot keeps a
        // log.
        game.breakBlock(base.func_177984_a())
        game.breakBlock(base.func_177984_a())
        assertEquals(9, count(oak.log.func_199767_j()))
        assertSame(oak.sapling, block(base.func_177984_a()))
        assertSame(Blocks.field_150350_a, block(base.func_177981_b(2)))
    }

    @Test
    fun `a sapling grows into its tree by random ticks and by bone meal, and leaves drop nests by chance`() {
        val common = ItemLibrary.kit_wood_common
        for (x in listOf(1010, 1020)) {
            set(BlockPos(x, 63, 0), Blocks.field_196658_i)
            set(BlockPos(x, 64, 0), common.sapling)
        }
        // ticks is shared by both loops. The bone meal loop goes on from where the random ticks
        // stopped, so the two loops together run at most about 1000 steps.
        var ticks = 0
        // Stops as soon as the spot is no longer a sapling. The cap ends the loop if growth never
        // happens.
        while (block(BlockPos(1010, 64, 0)) === common.sapling && ticks++ < 500) game.randomTick(BlockPos(1010, 64, 0))
        assertSame(common.log_gen, block(BlockPos(1010, 64, 0)))
        // Leaves at x 1010 somewhere in the block map show that the grown tree has a crown, not
        // only a trunk.
        assertTrue(game.serverWorld.getBlockMap().any { (pos, state) -> pos.x == 1010 && state.func_177230_c() === common.leaves })

        player.func_184611_a(Hand.MAIN_HAND, ItemStack(Items.field_196106_bc, 64))
        // Right-clicks with bone meal until the sapling is gone. Fewer than 64 left afterwards
        // shows that bone meal was used.
        while (block(BlockPos(1020, 64, 0)) === common.sapling && ticks++ < 1000) game.rightClickBlock(Hand.MAIN_HAND, BlockPos(1020, 64, 0), Direction.UP)
        assertSame(common.log_gen, block(BlockPos(1020, 64, 0)))
        assertTrue(count(Items.field_196106_bc) < 64)

        val leaves = BlockPos(1030, 64, 0)
        // The same spot is set to leaves and broken 400 times, so drops pile up around it.
        repeat(400) { set(leaves, common.leaves); game.breakBlock(leaves) }
        val nests = game.serverWorld.func_217357_a(ItemEntity::class.java, AxisAlignedBB(leaves).func_186662_g(1.0))
        // Every drop must be a seed nest, and each is removed from the world.
        nests.forEach { assertSame(ItemLibrary.item_seed_nest, it.func_92059_d().func_77973_b()); it.func_70106_y() }
        // 5..40 nests out of 400 leaves a wide margin for the random rate; only no nests or far
        // too many fail.
        assertTrue(nests.size in 5..40, "${nests.size} nests from 400 leaves")

        set(BlockPos(1025, 63, 0), Blocks.field_150348_b)
        // A sapling is held and placed against the top of stone.
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(common.sapling))
        assertFalse(game.placeBlock(Hand.MAIN_HAND, BlockPos(1025, 63, 0), Direction.UP)) // a sapling may not stand on stone
    }

    @Test
    fun `mining an ore gives the ore and XP, leaves empty ore that turns back after its countdown`() {
        val copper = ItemLibrary.kit_ore_copper
        val pos = BlockPos(1040, 64, 0)
        set(pos, copper.block)
        val before = xp(Skills.MINING)
        // Breaking the ore gives one ore item and the kit's experience.
        assertTrue(game.breakBlock(pos))
        assertEquals(1, count(copper.item))
        assertEquals(copper.experience, xp(Skills.MINING) - before, 1e-9)
        // The ore turns into the empty ore block at once.
        assertSame(ItemLibrary.block_ore_empty, block(pos))
        assertFalse(game.breakBlock(pos)) // empty ore breaks only while sneaking
        // 79 ticks leave the ore empty and the 80th restores copper, so the countdown is 80 ticks.
        // The client world must show the copper too.
        game.tick(79)
        assertSame(ItemLibrary.block_ore_empty, block(pos))
        game.tick()
        assertSame(copper.block, block(pos))
        assertSame(copper.block, game.clientWorld.func_180495_p(pos).func_177230_c())
    }
}
