package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManagerLegacy
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The workstation jobs' common start: a fresh station beside the player, who holds nothing and has only the given levels. */
internal object Station {
    val game = Game.game
    val player = game.serverPlayer
    val inv: PlayerInventory = player.field_71071_by

    fun place(pos: BlockPos, block: Block, vararg levels: Pair<SkillBase, Int>) {
        game.closeScreen()
        inv.func_174888_l()
        for (p in listOf(player, game.clientPlayer)) {
            p.func_70107_b(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5)
            p.field_71071_by.field_70461_c = 0
            Skills.skills.forEach { p.rsmc.skills.getSkill(it).currentLevel = 0 }
            levels.forEach { (skill, level) -> p.rsmc.skills.getSkill(skill).currentLevel = level }
        }
        game.serverWorld.func_217377_a(pos, false)
        game.serverWorld.func_175656_a(pos, block.func_176223_P())
        game.sync()
        game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
    }

    fun level(skill: SkillBase, level: Int) = listOf(player, game.clientPlayer).forEach { it.rsmc.skills.getSkill(skill).currentLevel = level }
    fun xp(skill: SkillBase) = player.rsmc.skills.getSkill(skill).totalExperience
    fun count(item: Item) = (0 until 36).sumBy { inv.func_70301_a(it).let { s -> if (s.func_77973_b() === item) s.func_190916_E() else 0 } }
    fun take(item: Item): ItemStack = inv.field_70462_a.indexOfFirst { it.func_77973_b() === item }.let { inv.func_70304_b(it) }
    fun slot(id: Int): ItemStack = game.serverContainer.func_75139_a(id).func_75211_c()

    /** The container slot showing player inventory slot 9, where the stacks to move in are put. */
    private fun carrier() = game.serverContainer.field_75151_b.indexOfFirst { it.field_75224_c === inv && it.slotIndex == 9 }

    /** Shift-clicks the stack from the player's inventory into the open station. */
    fun shift(stack: ItemStack) {
        inv.func_70299_a(9, stack)
        game.sync()
        game.clickSlot(carrier(), 0, ClickType.QUICK_MOVE)
    }

    /** Picks the stack up from the player's inventory and puts it down on the given station slot. */
    fun put(stack: ItemStack, slot: Int) {
        inv.func_70299_a(9, stack)
        game.sync()
        game.clickSlot(carrier(), 0, ClickType.PICKUP)
        game.clickSlot(slot, 0, ClickType.PICKUP)
    }

    fun tickUntil(limit: Int, done: () -> Boolean) {
        for (i in 0 until limit) if (done()) return else game.tick()
        assertTrue(done(), "not done after $limit ticks")
    }
}

/** J09 smelting and J10 smithing: the smelter and the anvil, opened by a right-click and filled by slot clicks. */
class SmeltingSmithingTest {
    private val game = Game.game
    private val coal = ItemLibrary.kit_ore_coal.item
    private val iron = ItemLibrary.kit_ore_iron.item

    @Test
    fun `J09 smelt iron ore with coal into a steel bar once the Smithing level allows it`() {
        val pos = BlockPos(4000, 64, 0)
        Station.place(pos, ItemLibrary.block_smelter, Skills.SMITHING to 29)
        Station.shift(ItemStack(iron))
        Station.shift(ItemStack(coal, 2))
        game.tick(100)
        assertTrue(Station.slot(3).func_190926_b())
        assertEquals(0, Station.count(ItemLibrary.kit_steel.bar))

        Station.level(Skills.SMITHING, 30)
        val before = Station.xp(Skills.SMITHING)
        Station.tickUntil(1000) { Station.count(ItemLibrary.kit_steel.bar) == 1 }
        assertEquals(17.5, Station.xp(Skills.SMITHING) - before, 1e-9)
        assertTrue((0..2).all { Station.slot(it).func_190926_b() })
        game.closeScreen()
    }

    @Test
    fun `J09 a failed roll uses the ore up without a bar or XP`() {
        Station.place(BlockPos(4001, 64, 0), ItemLibrary.block_smelter, Skills.SMITHING to 15)
        game.serverWorld.field_73012_v.setSeed(9)
        Station.shift(ItemStack(iron, 16))
        val before = Station.xp(Skills.SMITHING)
        Station.tickUntil(5000) { Station.slot(0).func_190926_b() }
        game.tick(5)
        val bars = Station.count(ItemLibrary.kit_iron.bar)
        assertTrue(bars in 1..15, "$bars bars from 16 ore at a 50% rate")
        assertEquals(bars * 12.5, Station.xp(Skills.SMITHING) - before, 1e-9)
        game.closeScreen()
    }

    @Test
    fun `J09 the legacy recipe list loads and takes gem, bar and ring mould in a column for a ring`() {
        val grid = Inventory(9)
        listOf(ItemLibrary.kit_sapphire.gem, ItemLibrary.kit_gold.bar, ItemLibrary.item_mould_ring).forEachIndexed { row, item -> grid.func_70299_a(row * 3, ItemStack(item)) }
        Station.level(Skills.CRAFTING, 99)
        assertEquals(ItemLibrary.item_ring, SmeltingRecipeManagerLegacy.findMatchingRecipe(Station.player, grid)!!.output[0].func_77973_b())
    }

    @Test
    fun `J10 smith an iron sword with hammer hits, then trim it with gold and untrim it with a chisel`() {
        val pos = BlockPos(4002, 64, 0)
        Station.place(pos, ItemLibrary.block_smithing_anvil, Skills.SMITHING to 18, Skills.CRAFTING to 40)
        // sword: bar, bar, stick in a column; iron bars count 2 hits each and the stick 1, an iron hammer strikes 2
        Station.put(ItemStack(ItemLibrary.kit_iron.bar), 1)
        Station.put(ItemStack(ItemLibrary.kit_iron.bar), 4)
        Station.put(ItemStack(Items.field_151055_y), 7)
        assertEquals(ItemLibrary.kit_iron.sword, Station.slot(9).func_77973_b())
        Station.inv.func_70299_a(0, ItemStack(ItemLibrary.kit_iron.hammer))
        game.sync()
        val before = Station.xp(Skills.SMITHING)
        repeat(2) { hit(pos) }
        assertEquals(0, Station.count(ItemLibrary.kit_iron.sword))
        hit(pos)
        assertEquals(1, Station.count(ItemLibrary.kit_iron.sword))
        assertEquals(100.0, Station.xp(Skills.SMITHING) - before, 1e-9)
        assertTrue((0..9).all { Station.slot(it).func_190926_b() })
        assertEquals(3, Station.inv.func_70301_a(0).func_77952_i())

        // trimming: the sword and a gold bar anywhere on the anvil, one hit
        Station.shift(Station.take(ItemLibrary.kit_iron.sword))
        Station.shift(ItemStack(ItemLibrary.kit_gold.bar))
        hit(pos)
        val trimmed = Station.take(ItemLibrary.kit_iron.sword)
        assertEquals(ItemLibrary.kit_gold.color, trimmed.func_77978_p()!!.func_74762_e("trimColor"))
        assertEquals(0, Station.count(ItemLibrary.kit_gold.bar))

        // untrimming: the trimmed sword and a chisel, five hits; the bar comes back and the chisel wears
        Station.shift(trimmed)
        Station.shift(ItemStack(ItemLibrary.item_chisel))
        repeat(3) { hit(pos) }
        assertEquals(1, Station.count(ItemLibrary.kit_gold.bar))
        assertTrue(Station.inv.field_70462_a.any { it.func_77973_b() === ItemLibrary.kit_iron.sword && it.func_77978_p()?.func_74764_b("trimColor") == false })
        val left = (0..8).map { Station.slot(it) }.filter { !it.func_190926_b() }
        assertEquals(listOf(ItemLibrary.item_chisel), left.map { it.func_77973_b() })
        assertEquals(1, left[0].func_77952_i())
        game.closeScreen()
    }

    /** One swing of the held hammer at the anvil; swings closer than the hammer's cooldown are ignored, so wait it out. */
    private fun hit(pos: BlockPos) {
        Thread.sleep(130)
        game.leftClickBlock(pos, Direction.UP)
    }
}
