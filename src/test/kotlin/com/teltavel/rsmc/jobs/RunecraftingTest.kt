/*
 * Tests runecrafting, orb charging and talisman use against real altar blocks placed far out along
 * x, checking inventory counts, XP gains and chat messages. Before each test, reset clears the
 * inventory and the lastRuneCraft, lastOrbCharge and lastTalisman entries, sets func_70095_a back
 * to false, and drops Runecrafting and Magic to 0. After each test, leave returns the player near
 * the origin. click right-clicks a block and then removes the runecraft and orb cooldown entries,
 * so each click in a test is handled rather than ignored.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** J06 runecrafting and J07 talisman: the player uses rune altars and talismans. */
class RunecraftingTest {
    private val game = Game.game
    private val player = game.serverPlayer
    private val water = ItemLibrary.kit_water
    private val cosmic = ItemLibrary.kit_cosmic.rune

    @BeforeEach
    fun reset() {
        player.field_71071_by.func_174888_l()
        player.func_70095_a(false)
        listOf("lastRuneCraft", "lastOrbCharge", "lastTalisman").forEach { player.persistentData.func_82580_o(it) }
        listOf(Skills.RUNECRAFTING, Skills.MAGIC).forEach { level(it, 0) }
    }

    @AfterEach
    fun leave() {
        player.func_70095_a(false)
        player.func_70107_b(0.5, 64.0, 0.5)
    }

    private fun level(skill: SkillBase, level: Int) { player.rsmc.skills.getSkill(skill).currentLevel = level }
    private fun xp(skill: SkillBase) = player.rsmc.skills.getSkill(skill).totalExperience
    private fun give(item: Item, count: Int, slot: Int) = player.field_71071_by.func_70299_a(slot, ItemStack(item, count))
    /**
     * Counts the item over every slot the inventory reports, not only the 36 main ones.
     */
    private fun count(item: Item) = (0 until player.field_71071_by.func_70302_i_()).sumBy {
        player.field_71071_by.func_70301_a(it).let { s -> if (s.func_77973_b() === item) s.func_190916_E() else 0 }
    }
    private fun click(pos: BlockPos) { game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP); listOf("lastRuneCraft", "lastOrbCharge").forEach { player.persistentData.func_82580_o(it) } }

    @Test
    fun `crafting runes needs the altar's level, gives more runes per essence higher up and 64 at once with the talisman`() {
        val altar = BlockPos(1100, 64, 0)
        game.serverWorld.func_175656_a(altar, water.altar.func_176223_P())
        give(ItemLibrary.item_rune_essence, 3, 0)
        give(ItemLibrary.item_rune_essence, 7, 1)
        // One level below the altar's requirement the click must change nothing, leaving 3 + 7 =
        // 10 essence and no runes.
        level(Skills.RUNECRAFTING, water.level - 1)
        click(altar)
        assertEquals(10, count(ItemLibrary.item_rune_essence))
        assertEquals(0, count(water.rune))

        level(Skills.RUNECRAFTING, water.level)
        val before = xp(Skills.RUNECRAFTING)
        // At the altar's level, 4 essence become 4 runes, and the XP gained is water.exp for each
        // rune made.
        click(altar)
        assertEquals(6, count(ItemLibrary.item_rune_essence))
        assertEquals(4, count(water.rune))
        assertEquals(4 * water.exp, xp(Skills.RUNECRAFTING) - before, 1e-9)
        player.field_71071_by.run { func_70299_a(0, func_70304_b(1)) } // the rest into the emptied hand

        level(Skills.RUNECRAFTING, 38) // two steps of 19 (tier 3 squared + 10): 3 runes an essence
        click(altar)
        assertEquals(4 + 12, count(water.rune))

        give(ItemLibrary.item_rune_essence, 64, 0)
        give(ItemLibrary.item_rune_essence, 6, 20)
        give(water.talisman, 1, 21)
        // With the talisman in slot 21 and func_70095_a set to true, one click crafts a full 64
        // essence at 3 runes each. The separate stack of 6 is left alone and the talisman is used
        // up.
        player.func_70095_a(true)
        click(altar)
        assertEquals(6, count(ItemLibrary.item_rune_essence))
        assertEquals(16 + 64 * 3, count(water.rune))
        assertEquals(0, count(water.talisman))
    }

    @Test
    fun `charging an orb takes 64 runes and 16 cosmic runes, and a staff spares the runes it covers`() {
        val altar = BlockPos(1110, 64, 0)
        game.serverWorld.func_175656_a(altar, water.altar.func_176223_P())
        // Charging an orb at this altar is gated by Magic, here set to exactly the water kit's
        // level.
        level(Skills.MAGIC, water.level)
        give(ItemLibrary.item_orb_uncharged, 1, 0)
        give(water.rune, 63, 1)
        give(cosmic, 16, 2)
        click(altar) // one rune short: nothing is taken
        // 63 + 16 + 1 = 80 items, the same as were given, which shows that nothing was taken.
        assertEquals(63 + 16 + 1, count(water.rune) + count(cosmic) + count(ItemLibrary.item_orb_uncharged))
        assertTrue(player.getReceivedMessages().last().string.startsWith("You need more"))

        // Refilling slot 1 with 64 runes meets the requirement exactly, so every rune and the orb
        // are consumed.
        give(water.rune, 64, 1)
        val before = xp(Skills.MAGIC)
        click(altar)
        assertEquals(1, count(water.orb))
        assertEquals(0, count(water.rune) + count(cosmic) + count(ItemLibrary.item_orb_uncharged))
        // Charging one orb gives 40 times water.exp in Magic XP.
        assertEquals(water.exp * 40, xp(Skills.MAGIC) - before, 1e-9)

        player.field_71071_by.func_174888_l()
        // An elemental staff of the water kit covers the water runes. The orb is charged with the
        // 16 cosmic runes alone, all 10 water runes stay, and the held staff ends at 1 on
        // func_77952_i.
        player.func_184611_a(Hand.MAIN_HAND, ItemElementalStaff.getItem(ItemLibrary.item_elemental_staff, ItemLibrary.kit_wood_common, water))
        give(ItemLibrary.item_orb_uncharged, 1, 1)
        give(water.rune, 10, 2)
        give(cosmic, 16, 3)
        click(altar)
        assertEquals(1, count(water.orb))
        assertEquals(10, count(water.rune))
        assertEquals(0, count(cosmic) + count(ItemLibrary.item_orb_uncharged))
        assertEquals(1, player.func_184614_ca().func_77952_i())
    }

    @Test
    fun `a talisman turns the player towards its placed altar when far and says so when near`() {
        val fire = ItemLibrary.kit_fire
        val ground = BlockPos(1150, 63, 40)
        game.serverWorld.func_175656_a(ground, Blocks.field_150348_b.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(fire.altar))
        player.func_70107_b(1152.5, 64.0, 40.5)
        // The fire altar is placed on top of the stone block, which the following assert checks at
        // the block above ground.
        game.placeBlock(Hand.MAIN_HAND, ground, Direction.UP)
        assertSame(fire.altar, game.serverWorld.func_180495_p(ground.func_177984_a()).func_177230_c())

        player.func_184611_a(Hand.MAIN_HAND, ItemStack(fire.talisman))
        // From x 1190 the altar at x 1150 lies to the west, so using the talisman must turn the
        // yaw from 0 to about 90.
        player.func_70107_b(1190.0, 64.0, 40.0)
        player.field_70177_z = 0f
        game.useItem(Hand.MAIN_HAND)
        assertEquals(90f, player.field_70177_z, 1f) // facing west, where the altar is

        // At x 1160, 10 blocks from the altar, the talisman only speaks. Removing lastTalisman
        // first lets this second use run despite the first use's cooldown.
        player.func_70107_b(1160.0, 64.0, 40.0)
        player.persistentData.func_82580_o("lastTalisman")
        val messages = player.getReceivedMessages().size
        game.useItem(Hand.MAIN_HAND)
        assertEquals("The talisman surges with energy!", player.getReceivedMessages().last().string)
        // Exactly one new message is expected, not a second one.
        assertEquals(messages + 1, player.getReceivedMessages().size)
    }
}
