/*
 * Runs two station jobs through the shared Station helper and the single Game.game player. Each
 * test places its station block at its own position, feeds items in by shift-clicking, and waits
 * with Station.tickUntil until the job has used up its input. It then checks the output, the XP
 * gained and the station's slots, and closes the screen. The charming test also presses page and
 * charm buttons by slot number on the server container, so the slot layout described below must
 * match ContainerCharmingTable.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charms.Charms
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J15 charming and J17 composting: the charming table with its charm pages, and the compost bin. */
class CharmingCompostTest {
    private val game = Game.game

    // Charming table slots: 0 jewellery, 1 gem runes, 2 cosmic runes, 3 result, 4..39 player, 40..51 charm buttons,
    // 52 clear charm, 53 previous page, 54 next page. Charms are listed by name, twelve a page.
    @Test
    fun `J15 charm a sapphire ring with astral and cosmic runes and a charm picked from its page`() {
        // Each test uses its own block position, so stations from different tests never share a
        // block in the one world.
        Station.place(BlockPos(4020, 64, 0), ItemLibrary.block_charming_table)
        val ring = ItemJewelry.getItem(ItemLibrary.item_ring, ItemLibrary.kit_gold, ItemLibrary.kit_sapphire)
        Station.shift(ring.func_77946_l())
        Station.shift(ItemStack(ItemLibrary.kit_astral.rune, 4))
        Station.shift(ItemStack(ItemLibrary.kit_cosmic.rune, 8))
        assertTrue(Station.slot(3).func_190926_b())

        val charms = Charms.getCharms()
        val table = game.serverContainer as ContainerCharmingTable
        // Five presses must leave page 2 showing, whose first charm is index 24 at twelve a page.
        // The assertion holds only if paging never runs past the last page of charms.
        repeat(5) { game.clickSlot(54, 0, ClickType.PICKUP) }
        assertSame(charms[24], table.getCharmInSlot(0))
        game.clickSlot(53, 0, ClickType.PICKUP)
        assertSame(charms[12], table.getCharmInSlot(0))
        // On page 1, button slot 40 shows charm 12, so recoil's button is 40 plus its index minus
        // 12. This expects recoil's index to lie in 12..23.
        game.clickSlot(40 + charms.indexOf(Charms.charm_recoil) - 12, 0, ClickType.PICKUP)
        // Choosing a charm fills result slot 3 with the charmed preview before any tick runs.
        assertSame(Charms.charm_recoil, Charms.getCharm(Station.slot(3))?.charmBase)

        // The table works through the ring in slot 0 over time, and up to 250 ticks are allowed
        // for it to finish.
        Station.tickUntil(250) { Station.slot(0).func_190926_b() }
        val charmed = Station.take(ItemLibrary.item_ring)
        assertSame(Charms.charm_recoil, Charms.getCharm(charmed)?.charmBase)
        assertSame(ItemLibrary.kit_sapphire, ItemJewelry.getGem(charmed))
        // After the ring is taken, slots 0..3 (jewellery, both rune slots and the result) must
        // pass the same check slot 0 did, so the 4 astral and 8 cosmic runes were all consumed.
        assertTrue((0..3).all { Station.slot(it).func_190926_b() })
        game.closeScreen()
    }

    @Test
    fun `J17 compost organic items in the bin, refusing others`() {
        // The bin reads organic input in slot 0 and shows the compost it will give in slot 1, as
        // the assertions below read them.
        Station.place(BlockPos(4021, 64, 0), ItemLibrary.kit_wood_common.bin)
        // Cobblestone is not organic, so shift-clicking it must leave slot 0 as it was.
        Station.shift(ItemStack(Blocks.field_150347_e))
        assertTrue(Station.slot(0).func_190926_b())
        Station.shift(ItemStack(ItemLibrary.kit_onion.harvest, 2))
        assertEquals(ItemLibrary.block_compost_normal.func_199767_j(), Station.slot(1).func_77973_b())
        val before = Station.xp(Skills.FARMING)
        // Up to 1300 ticks are allowed for the bin to work through both onions, and one more tick
        // runs before the compost is counted.
        Station.tickUntil(1300) { Station.slot(0).func_190926_b() }
        game.tick()
        // Two onions give two compost blocks, one per item, and 20 Farming XP in all, which is 10
        // for each onion.
        assertEquals(2, Station.count(ItemLibrary.block_compost_normal.func_199767_j()))
        assertEquals(20.0, Station.xp(Skills.FARMING) - before, 1e-9)
        assertTrue(Station.slot(1).func_190926_b())
        game.closeScreen()
    }
}
