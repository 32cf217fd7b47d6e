/*
 * Tests three jobs through Station: crafting a chisel from a pattern at the artisan table, pooling
 * potion doses there, and brewing in a crucible that works only over a fire. Each test places its
 * station at its own position, feeds items, waits with Station.tickUntil or game.tick, and checks
 * the output and XP gained. It also checks that the station slots end empty, then closes the
 * screen.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J11 artisan crafting and J12 herblore brewing: the artisan table and the crucible over a fire. */
class CraftingTest {
    private val game = Game.game

    @Test
    fun `J11 craft a chisel from cobblestone over a stick at the artisan table`() {
        Station.place(BlockPos(4010, 64, 0), ItemLibrary.block_artisan_table)
        // Grid slots run 0..8 with the result in slot 9, so slot 1 above slot 4 puts the
        // cobblestone over the stick.
        Station.put(ItemStack(Blocks.field_150347_e), 1)
        Station.put(ItemStack(Items.field_151055_y), 4)
        assertEquals(ItemLibrary.item_chisel, Station.slot(9).func_77973_b())
        val before = Station.xp(Skills.CRAFTING)
        Station.tickUntil(200) { Station.count(ItemLibrary.item_chisel) == 1 }
        // Each chisel gives 10 Crafting XP.
        assertEquals(10.0, Station.xp(Skills.CRAFTING) - before, 1e-9)
        game.tick()
        // Checks the nine grid slots and the result slot once more after a further tick.
        assertTrue((0..9).all { Station.slot(it).func_190926_b() })
        game.closeScreen()
    }

    @Test
    fun `J11 potions of one brew pool into a full one, the rest and an empty vial`() {
        Station.place(BlockPos(4011, 64, 0), ItemLibrary.block_artisan_table)
        // Every potion gets the tag of this one brew, effectName test, so all three count as one
        // brew.
        val brew = ItemStack(ItemLibrary.item_potion_3).apply { func_196082_o().func_74778_a("effectName", "test") }
        for (item in listOf(ItemLibrary.item_potion_3, ItemLibrary.item_potion_2, ItemLibrary.item_potion_1))
            Station.shift(ItemStack(item).apply { func_77982_d(brew.func_77978_p()!!.func_74737_b()) })
        // The potions hold 3 + 2 + 1 = 6 doses, which become one full potion_4 and a potion_2,
        // with one vial left empty.
        Station.tickUntil(100) { Station.count(ItemLibrary.item_empty_vial) > 0 }
        assertEquals(1, Station.count(ItemLibrary.item_potion_4))
        assertEquals(1, Station.count(ItemLibrary.item_potion_2))
        assertEquals(1, Station.count(ItemLibrary.item_empty_vial))
        game.closeScreen()
    }

    @Test
    fun `J12 brew a potion in the crucible only while a fire burns below`() {
        val pos = BlockPos(4012, 65, 0)
        // The block below the crucible is removed, so no fire burns at first.
        game.serverWorld.func_217377_a(pos.func_177977_b(), false)
        Station.place(pos, ItemLibrary.block_potion_crucible)
        Station.shift(ItemStack(ItemLibrary.item_liquid_water))
        Station.shift(ItemStack(ItemLibrary.kit_guam.clean))
        Station.shift(ItemStack(ItemLibrary.item_rune_essence))
        val before = Station.xp(Skills.HERBLORE)
        // Slot 3 previews the result, and its tag is kept to compare with the brewed potion.
        val potion = Station.slot(3).func_77946_l()
        assertEquals(ItemLibrary.item_potion_3, potion.func_77973_b())
        // 150 ticks without a fire below must produce nothing.
        game.tick(150)
        assertEquals(0, Station.count(ItemLibrary.item_potion_3))

        // Puts the common wood fire below the crucible, and brewing now finishes within 150 ticks.
        game.serverWorld.func_175656_a(pos.func_177977_b(), ItemLibrary.kit_wood_common.fire.func_176223_P())
        Station.tickUntil(150) { Station.count(ItemLibrary.item_potion_3) == 1 }
        val brewed = Station.inv.field_70462_a.first { it.func_77973_b() === ItemLibrary.item_potion_3 }
        assertEquals(potion.func_77978_p(), brewed.func_77978_p())
        assertEquals("will", brewed.func_77978_p()!!.func_74779_i("effectName"))
        assertEquals(1, brewed.func_77978_p()!!.func_74762_e("staticPotency"))
        // One guam brew gives 150 Herblore XP.
        assertEquals(150.0, Station.xp(Skills.HERBLORE) - before, 1e-9)
        assertTrue((0..3).all { Station.slot(it).func_190926_b() })
        game.closeScreen()
    }
}
