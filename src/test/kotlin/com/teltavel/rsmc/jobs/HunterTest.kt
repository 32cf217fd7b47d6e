/*
 * Tests deadfall traps. setTrap lays a dirt floor and places the trap, after which a cobblestone
 * stands above it as the podium; by default a second cobblestone goes beside it. tickUntilSprung
 * then ticks until the trap block gives way to that cobblestone. reset sets the Hunter level and
 * clears inventory and messages on both players before syncing them. Results are read from the
 * server player's inventory, experience and last chat message.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.Game.item
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.biome.Biomes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J20: a deadfall trap set with a cobblestone podium and a cobblestone beside it. */
class HunterTest {
    private val game = Game.game
    private val player = game.serverPlayer
    private val world = game.serverWorld
    private val cobble = Blocks.field_150347_e
    private val trap = ItemLibrary.block_trap_deadfall

    private fun hunter() = player.rsmc.skills.getSkill(Skills.HUNTER)
    private fun count(item: Item) = (0 until player.field_71071_by.func_70302_i_()).sumOf { player.field_71071_by.func_70301_a(it).let { s -> if (s.func_77973_b() == item) s.func_190916_E() else 0 } }
    /**
     * Chat text received by the server player, oldest first; tests read the last entry.
     */
    private fun messages() = player.getReceivedMessages().map { it.getString() }

    private fun reset(level: Int) {
        for (p in listOf(game.serverPlayer, game.clientPlayer)) {
            p.field_71071_by.func_174888_l()
            p.rsmc.skills.getSkill(Skills.HUNTER).currentLevel = level
            p.getReceivedMessages().clear()
        }
        // Syncs after both players have been changed, before anything is placed.
        game.sync()
    }

    /** Places the trap on dirt (the podium comes from the inventory), then a cobblestone beside it unless [beside] is false. */
    private fun setTrap(pos: BlockPos, beside: Boolean = true) {
        // A 5 by 5 area, two blocks high, is emptied and dirt laid under it, so nothing from an
        // earlier attempt remains.
        for (x in -2..2) for (z in -2..2) for (y in 0..1) world.func_217377_a(pos.func_177982_a(x, y, z), false)
        for (x in -2..2) for (z in -2..2) world.func_175656_a(pos.func_177982_a(x, -1, z), Blocks.field_150346_d.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(trap.func_199767_j()))
        // Two cobblestone go to the inventory. Placing the trap takes one as the podium, so one is
        // left, as the checks below expect.
        player.field_71071_by.func_70441_a(ItemStack(cobble.func_199767_j(), 2))
        game.sync()
        // Placing against the top of the dirt under pos puts the trap at pos.
        assertTrue(game.placeBlock(Hand.MAIN_HAND, pos.func_177977_b(), Direction.UP))
        assertEquals(cobble, world.func_180495_p(pos.func_177984_a()).func_177230_c())
        assertEquals(1, count(cobble.func_199767_j()))
        if (!beside) return
        // The inventory is emptied and only one cobblestone held. It is placed on the dirt east of
        // the trap, so it stands beside the trap at the same height.
        player.field_71071_by.func_174888_l()
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(cobble.func_199767_j()))
        assertTrue(game.placeBlock(Hand.MAIN_HAND, pos.func_177982_a(1, -1, 0), Direction.UP))
    }

    /** Ticks until the trap is gone; the podium falls into its place. */
    private fun tickUntilSprung(pos: BlockPos) {
        var ticks = 0
        // Ticks at most 10000 times. Afterwards the podium must sit at pos and the spot above must
        // be empty.
        while (world.func_180495_p(pos).func_177230_c() == trap && ticks++ < 10000) game.tick()
        assertEquals(cobble, world.func_180495_p(pos).func_177230_c())
        assertTrue(world.func_180495_p(pos.func_177984_a()).func_196958_f())
    }

    @Test
    fun `J20 a deadfall in a snowy biome catches a polar kebbit at Hunter 10`() {
        reset(10)
        val pos = BlockPos(6500, 60, 0)
        // The trap stands in a snowy biome, where the polar kebbit is expected.
        world.setBiome(pos, Biomes.field_76774_n)
        // a catch is rolled (about 3 in 4 at Hunter 10); the trap may also fail, so set it again until it catches
        var attempts = 0
        // At most 10 traps are set, stopping at the first hide.
        while (count(ItemLibrary.kit_polar.kebbit_hide) == 0 && attempts++ < 10) {
            val xp = hunter().totalExperience
            setTrap(pos)
            tickUntilSprung(pos)
            // Only a catch message leads to the checks: 35 experience and one bone per catch.
            if (messages().last().startsWith("You caught something")) {
                assertEquals(xp + 35.0, hunter().totalExperience, 1e-9)
                assertEquals(1, count(ItemLibrary.item_bones_common))
            }
        }
        assertEquals(1, count(ItemLibrary.kit_polar.kebbit_hide))
    }

    @Test
    fun `a deadfall catches nothing below the recipe's level, and a trap left unset drops back`() {
        // Hunter 0 is below the recipe's level, so the trap must collapse empty.
        reset(0)
        val pos = BlockPos(6510, 60, 0)
        world.setBiome(pos, Biomes.field_76774_n)
        val xp = hunter().totalExperience
        setTrap(pos)
        tickUntilSprung(pos)
        assertTrue(messages().last().contains("collapsed"), messages().last())
        assertEquals(0, count(ItemLibrary.kit_polar.kebbit_hide))
        // No experience is gained from the collapse.
        assertEquals(xp, hunter().totalExperience)

        // No cobblestone goes beside the trap this time.
        setTrap(pos, beside = false)
        game.tick(100)
        // After 100 ticks without the second block, the trap gives up with this message.
        assertEquals("The trap must be set faster!", messages().last())
        assertEquals(cobble, world.func_180495_p(pos).func_177230_c())
        // The podium falls into the trap's place, and the trap comes back as an item entity at
        // pos.
        assertTrue(world.getEntities().any { it is ItemEntity && it.item.func_77973_b() == trap.func_199767_j() && it.func_180425_c() == pos })
    }
}
