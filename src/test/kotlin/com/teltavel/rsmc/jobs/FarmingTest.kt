/*
 * Tests farming plots grown from seeds buried in dug holes, and harvests of crops found in the
 * world, through the server player. reset clears both players' inventories and messages, sets
 * their Farming level and stops the rain. hole builds a dirt patch around an empty hole and drops
 * seed items into it. bury then fills the hole with soil or compost as the player would, which
 * plants a seed lying there. Plots are read through their TileEntityFarming, and results through
 * inventory counts, Farming XP and the chat messages the player received.
 */
package com.teltavel.rsmc.jobs

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.Game.block
import com.teltavel.rsmc.Game.item
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import java.util.UUID
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.Vec3d
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J18 farming plots and J19 crops, herbs, berries and fruit found in the world. */
class FarmingTest {
    private val game = Game.game
    private val player = game.serverPlayer
    private val world = game.serverWorld

    private fun farming() = player.rsmc.skills.getSkill(Skills.FARMING)

    private fun reset(level: Int) {
        for (p in listOf(game.serverPlayer, game.clientPlayer)) {
            p.field_71071_by.func_174888_l()
            p.rsmc.skills.getSkill(Skills.FARMING).currentLevel = level
            p.getReceivedMessages().clear()
        }
        // Rain is off by default, and only the first test turns it on.
        world.rainingStrength = 0f
        game.sync()
    }

    private fun hold(stack: ItemStack) { player.func_184611_a(Hand.MAIN_HAND, stack); game.sync() }
    /**
     * Sums the stack sizes of the item over every inventory slot.
     */
    private fun count(item: Item) = (0 until player.field_71071_by.func_70302_i_()).sumOf { player.field_71071_by.func_70301_a(it).let { s -> if (s.func_77973_b() == item) s.func_190916_E() else 0 } }
    private fun messages() = player.getReceivedMessages().map { it.getString() }
    private fun set(pos: BlockPos, block: Block) = world.func_175656_a(pos, block.func_176223_P())

    /** A 3x3 of dirt over dirt around hole (at y), the hole dug; the seeds lie in the hole. */
    private fun hole(hole: BlockPos, vararg seeds: ItemStack) {
        // Two layers, y -1 and 0, across x and z -1..1 give the hole its dirt walls and floor
        // before the centre is removed.
        for (x in -1..1) for (z in -1..1) for (y in -1..0) set(hole.func_177982_a(x, y, z), Blocks.field_150346_d)
        world.func_217377_a(hole, false)
        // Seeds are dropped centred in the hole, 0.1 above its base.
        for (seed in seeds) world.func_217376_c(ItemEntity(world, hole.x + 0.5, hole.y + 0.1, hole.z + 0.5, seed))
    }

    /** Fills the hole with the block held (soil or compost) as the player places it. */
    private fun bury(hole: BlockPos, soil: Block): Boolean {
        hold(ItemStack(soil.func_199767_j()))
        // Placing against the top face of the block under the hole fills the hole itself.
        return game.placeBlock(Hand.MAIN_HAND, hole.func_177977_b(), Direction.UP)
    }

    private fun plot(pos: BlockPos) = world.func_175625_s(pos) as TileEntityFarming

    @Test
    fun `J18 a buried seed grows on its plot, compost changes the pace, the owner harvests the crop`() {
        reset(0)
        // Rain stays on for the whole growing phase and is turned off at the end of the test.
        world.rainingStrength = 1f
        val a = BlockPos(6000, 60, 0)
        val b = BlockPos(6010, 60, 0)
        // hoe the grass to dirt, then dig the hole (the dirt comes back)
        hole(a)
        set(a, Blocks.field_196658_i)
        hold(ItemStack(item("item_hoe_bronze")))
        // The first click hoes the grass to dirt, and the second click digs the hole and puts one
        // dirt in the inventory.
        game.rightClickBlock(Hand.MAIN_HAND, a, Direction.UP)
        assertEquals(Blocks.field_150346_d, world.func_180495_p(a).func_177230_c())
        game.rightClickBlock(Hand.MAIN_HAND, a, Direction.UP)
        assertTrue(world.func_180495_p(a).func_196958_f())
        assertEquals(1, count(Blocks.field_150346_d.func_199767_j()))
        // The onion seed is dropped into hole a only after it has been dug.
        world.func_217376_c(ItemEntity(world, a.x + 0.5, a.y + 0.1, a.z + 0.5, ItemStack(item("item_crop_seed_onion"))))
        hole(b, ItemStack(item("item_crop_seed_onion")))

        val xp = farming().totalExperience
        // Plot a gets immune compost and plot b plain dirt. Each planting gives 4.5 XP, hence 2 *
        // 4.5 below.
        assertTrue(bury(a, block("block_compost_immune")))
        assertTrue(bury(b, Blocks.field_150346_d))
        val farm = block("block_farming_crop_onion")
        assertEquals(farm, world.func_180495_p(a.func_177984_a()).func_177230_c())
        assertEquals(farm, world.func_180495_p(b.func_177984_a()).func_177230_c())
        assertEquals(xp + 2 * 4.5, farming().totalExperience, 1e-9)

        // another player watches plot a; the client sees the owner
        val other = ServerPlayerEntity(world, GameProfile(UUID(1, 2), "Other"))
        val hit = BlockRayTraceResult(Vec3d(a.x + 0.5, a.y + 1.5, a.z + 0.5), Direction.UP, a.func_177984_a(), false)
        farm.func_220051_a(world.func_180495_p(a.func_177984_a()), world, a.func_177984_a(), other, Hand.MAIN_HAND, hit)
        assertEquals("You are now watching this plant", other.getReceivedMessages().last().getString())
        // After two ticks, the client world's copy of plot a must report the client player as its
        // owner.
        game.tick(2)
        assertTrue((game.clientWorld.func_175625_s(a.func_177984_a()) as TileEntityFarming).isOwner(game.clientPlayer))

        // immune compost grows 1.2 times slower than plain dirt (4 phases of 7200 against 6000 ticks), and the share shown counts it
        game.tick(1000)
        hold(ItemStack.field_190927_a)
        game.rightClickBlock(Hand.MAIN_HAND, a.func_177984_a(), Direction.UP)
        game.rightClickBlock(Hand.MAIN_HAND, b.func_177984_a(), Direction.UP)
        // Pulls the number out of each "(NN% grown" message, for plot a first and then plot b.
        val shown = messages().takeLast(2).map { Regex("\\((.*)% grown").find(it)!!.groupValues[1].toDouble() }
        assertTrue(shown[0] < shown[1] && shown[1] > 0, "$shown")

        var ticks = 0
        // The loop is capped at 30000 ticks, and the 4 phases of 7200 ticks on immune compost,
        // 28800 in all, fit under that cap.
        while (!plot(a.func_177984_a()).finishedGrowing && ticks++ < 30000) game.tick()
        assertTrue(plot(a.func_177984_a()).finishedGrowing)
        val before = farming().totalExperience
        game.rightClickBlock(Hand.MAIN_HAND, a.func_177984_a(), Direction.UP)
        assertEquals(block("block_crop_onion"), world.func_180495_p(a.func_177984_a()).func_177230_c())
        // Harvesting the grown onion plot gives 45 Farming XP.
        assertEquals(before + 45.0, farming().totalExperience, 1e-9)
        world.rainingStrength = 0f
        world.func_217377_a(b.func_177984_a(), false) // plot b would keep telling its owner about itself
    }

    @Test
    fun `burial plants one seed only, at the seed's level, on its patch`() {
        reset(0)
        // Two onion seeds in one hole, a tarromin seed needing more than level 0, and a guam seed
        // with no plank ring: each burial places no plot and gives the matching message.
        val seeds = listOf(ItemStack(item("item_crop_seed_onion"), 2), ItemStack(item("item_herb_seed_tarromin")), ItemStack(item("item_herb_seed_guam")))
        val said = listOf("Only one seed can be planted in a hole.", "You need", "The seed can't be planted in the current conditions.")
        seeds.forEachIndexed { i, seed ->
            val h = BlockPos(6020 + 10 * i, 60, 0)
            hole(h, seed)
            assertTrue(bury(h, Blocks.field_150346_d))
            assertTrue(world.func_180495_p(h.func_177984_a()).func_196958_f())
            assertTrue(messages().last().startsWith(said[i]), messages().last())
            assertFalse(seed.func_190926_b())
        }
        // None of the failed plantings adds XP, so Farming stays at 1.0.
        assertEquals(1.0, farming().totalExperience)
        // a herb seed takes on a plank ring round its hole
        val h = BlockPos(6050, 60, 0)
        hole(h, ItemStack(item("item_herb_seed_guam")))
        // Planks on every block two away from the hole form the 5x5 ring a herb seed needs.
        for (i in -2..2) for (p in listOf(h.func_177982_a(i, 0, -2), h.func_177982_a(i, 0, 2), h.func_177982_a(-2, 0, i), h.func_177982_a(2, 0, i))) set(p, block("block_planks_common"))
        assertTrue(bury(h, Blocks.field_150346_d))
        assertEquals(block("block_farming_herb_guam"), world.func_180495_p(h.func_177984_a()).func_177230_c())
        world.func_217377_a(h.func_177984_a(), false)
    }

    @Test
    fun `a plot whose patch is broken sickens, dies, and tells its owner`() {
        reset(0)
        val h = BlockPos(6060, 60, 0)
        hole(h, ItemStack(item("item_crop_seed_onion")))
        assertTrue(bury(h, Blocks.field_150346_d))
        // Removing a dirt block beside the hole breaks the patch under the plot.
        world.func_217377_a(h.func_177978_c(), false)
        // 2400 ticks bring disease, and 1200 more bring death. The messages give the plot's x and
        // z.
        game.tick(2400)
        assertEquals("Your plant at (6060, 0) has become diseased.", messages().last())
        game.tick(1200)
        assertEquals("Your plant at (6060, 0) has died.", messages().last())
        hold(ItemStack.field_190927_a)
        game.rightClickBlock(Hand.MAIN_HAND, h.func_177984_a(), Direction.UP)
        assertTrue(messages().last().startsWith("This plant is dead"))
    }

    @Test
    fun `J19 world crops, herbs, berry bushes and fruit leaves give their harvest by Farming level`() {
        // block, harvest, Farming level needed, amount range at level 50, XP per item
        val kinds = listOf(
            listOf("block_crop_onion", "item_crop_onion", 0, 5..10, 9.0),
            listOf("block_herb_guam", "item_grimy_guam", 0, 7..10, 8.0),
            listOf("block_leaves_redberry", "item_berry_redberry", 10, 1..3, 6.0),
            listOf("block_leaves_apple", "item_fruit_apple", 10, 1..3, 7.5))
        reset(0)
        // The blocks sit at x 6100, 6102, 6104 and 6106, so index 2, the redberry bush, is at
        // 6104.
        kinds.forEachIndexed { i, k -> set(BlockPos(6100 + 2 * i, 60, 0), block(k[0] as String)) }
        // Redberry needs Farming 10, so at level 0 breaking it fails and the block stays.
        assertFalse(game.breakBlock(BlockPos(6104, 60, 0)))
        assertEquals(block("block_leaves_redberry"), world.func_180495_p(BlockPos(6104, 60, 0)).func_177230_c())
        reset(50)
        kinds.forEachIndexed { i, k ->
            val xp = farming().totalExperience
            assertTrue(game.breakBlock(BlockPos(6100 + 2 * i, 60, 0)))
            val got = count(item(k[1] as String))
            // At level 50, each amount must fall in its range, and XP rises by that amount times
            // the XP per item. For example, 6 onions give 54.
            assertTrue(got in k[3] as IntRange, "${k[1]}: $got")
            assertEquals(xp + got * (k[4] as Double), farming().totalExperience, 1e-9)
        }
    }
}
