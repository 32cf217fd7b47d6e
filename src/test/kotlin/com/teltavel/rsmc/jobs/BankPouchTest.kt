/*
 * Drives the bank and the gem pouch through the shared game by clicking container slots, then
 * checks the server-side stores. Before each test the screen is closed, the inventory, the bank
 * and all skill levels are cleared, and a bank block is placed at bankPos. After each test the
 * screen is closed again. banked reads the count of a bank slot, count totals an item across the
 * inventory and contents reads a pouch's single slot.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerItemInventory
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.orNull
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenBank
import com.teltavel.rsmc.screen.ScreenItemInventory
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripting.PlayerWrapper
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.entity.item.ItemEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.ActionResultType
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraftforge.items.CapabilityItemHandler
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** J08 bank and J33 pouch: containers opened from a block and from an item, driven by slot clicks. */
class BankPouchTest {
    private val game = Game.game
    private val player = game.serverPlayer
    private val inv = player.field_71071_by
    /**
     * x 3000 lies outside the 5090..5140 strip that AgilityPvpTest paves.
     */
    private val bankPos = BlockPos(3000, 64, 0)
    private val beef = Items.field_151082_bd
    private val sapphire = ItemLibrary.kit_sapphire.uncut_gem
    private val pouch = ItemLibrary.item_pouch_gem

    /**
     * The screen closes first so that no container is open while the stores are cleared. Selecting
     * hotbar slot 0 on both sides makes slot 0 the main hand.
     */
    @BeforeEach
    fun reset() {
        game.closeScreen()
        inv.func_174888_l()
        for (p in listOf(player, game.clientPlayer)) {
            p.field_71071_by.field_70461_c = 0
            Skills.skills.forEach { p.rsmc.skills.getSkill(it).currentLevel = 0 }
        }
        player.rsmc.bank.func_174888_l()
        game.serverWorld.func_175656_a(bankPos, ItemLibrary.block_bank.func_176223_P())
    }

    @AfterEach
    fun leave() = game.closeScreen()

    /**
     * Reads the count through wrapped, because a bank slot can hold more than a stack; this test
     * expects 100 in one slot.
     */
    private fun banked(slot: Int) = player.rsmc.bank.func_70301_a(slot).wrapped.count
    /**
     * Matches the item by identity in every slot.
     */
    private fun count(item: Item) = (0 until inv.func_70302_i_()).sumBy { inv.func_70301_a(it).let { s -> if (s.func_77973_b() === item) s.func_190916_E() else 0 } }
    /**
     * The sync lets the client see the placed block before the right-click. The cast fails the
     * test unless a ScreenBank opened.
     */
    private fun openBank() {
        game.sync()
        game.rightClickBlock(Hand.MAIN_HAND, bankPos, Direction.UP)
        (Minecraft.func_71410_x().field_71462_r as ScreenBank).render(0, 0, 0f)
    }
    /**
     * The !! fails the test if the stack has no item handler.
     */
    private fun contents(stack: ItemStack) = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!.getStackInSlot(0)

    // Bank container slots: 0..53 bank page, 54..80 player main, 81..89 hotbar, 90 previous page, 91 next page.
    @Test
    fun `J08 deposit, take part out, flip pages by total level, note on closing and unnote on deposit`() {
        // 64 + 36 beef sit in hotbar slots 0 and 1, which are container slots 81 and 82.
        inv.func_70299_a(0, ItemStack(beef, 64))
        inv.func_70299_a(1, ItemStack(beef, 36))
        openBank()
        game.clickSlot(81, 0, ClickType.QUICK_MOVE)
        game.clickSlot(82, 0, ClickType.QUICK_MOVE)
        // Both deposits merge into bank slot 0: 64 + 36 = 100.
        assertEquals(100, banked(0))
        assertEquals(0, count(beef))
        // Shift-clicking the bank slot takes out one stack of 64 and leaves 36.
        game.clickSlot(0, 0, ClickType.QUICK_MOVE)
        assertEquals(36, banked(0))
        assertEquals(64, count(beef))

        // Crafting 50 raises the total level, which unlocks an extra page.
        player.rsmc.skills.getSkill(Skills.CRAFTING).currentLevel = 50
        game.clickSlot(91, 0, ClickType.PICKUP)
        assertEquals(1, player.rsmc.bank.currentPageIndex)
        assertTrue(game.serverContainer.func_75139_a(0).func_75211_c().func_190926_b())
        // From page 1, the first click goes back to page 0 and the second wraps round to the last
        // page.
        game.clickSlot(90, 0, ClickType.PICKUP)
        game.clickSlot(90, 0, ClickType.PICKUP)
        assertEquals(4, player.rsmc.bank.currentPageIndex) // 4 pages + 1 for 50 levels
        // Next from the last page wraps back to page 0.
        game.clickSlot(91, 0, ClickType.PICKUP)

        // The 64 beef taken out sit in container slot 54, the first main slot, and go back in: 36
        // + 64 = 100.
        game.clickSlot(54, 0, ClickType.QUICK_MOVE)
        assertEquals(100, banked(0))
        // Picks up all 100 onto the cursor. Closing while holding them drops them as one banknote
        // and leaves the bank slot empty.
        game.clickSlot(0, 0, ClickType.PICKUP)
        game.closeScreen()
        // single also checks that exactly one banknote entity exists. Removing it stops it from
        // lingering into later tests.
        val dropped = game.serverWorld.getEntities().filterIsInstance<ItemEntity>().single { it.func_92059_d().func_77973_b() === ItemLibrary.item_banknote }
        game.serverWorld.removeEntity(dropped)
        assertTrue(player.rsmc.bank.func_70301_a(0).func_190926_b())

        // Inventory slot 5 is container slot 81 + 5 = 86.
        inv.func_70299_a(5, dropped.func_92059_d())
        openBank()
        // Depositing the note turns it back into 100 beef in the bank and empties slot 5.
        game.clickSlot(86, 0, ClickType.QUICK_MOVE)
        assertEquals(100, banked(0))
        assertSame(beef, player.rsmc.bank.func_70301_a(0).func_77973_b())
        assertTrue(inv.func_70301_a(5).func_190926_b())
    }

    @Test
    fun `a full bank page hands the deposit back as a note, and throwing from a bank slot takes one out`() {
        // Fills all 54 slots of page 0 with items other than beef or air, 5 of each.
        val others = net.minecraftforge.registries.ForgeRegistries.ITEMS.values.filter { it !== beef && it !== Items.field_190931_a }.take(54)
        others.forEachIndexed { i, item -> player.rsmc.bank.func_70299_a(i, ItemStack(item, 5)) }
        inv.func_70299_a(0, ItemStack(beef, 20))
        openBank()
        // With no room on the page, the 20 beef come back in the same slot as a note whose tag
        // holds Count 20.
        game.clickSlot(81, 0, ClickType.QUICK_MOVE)
        val note = inv.func_70301_a(0)
        assertSame(ItemLibrary.item_banknote, note.func_77973_b())
        assertEquals(20, note.func_77978_p()!!.func_74762_e("Count"))

        // Throwing from a bank slot takes out one item: 5 becomes 4.
        game.clickSlot(0, 0, ClickType.THROW)
        assertEquals(4, banked(0))
        game.closeScreen()
        // Removes the thrown item entities so they do not carry into later tests.
        game.serverWorld.getEntities().filterIsInstance<ItemEntity>().filter { it.func_92059_d().func_77973_b() === others[0] }.forEach { game.serverWorld.removeEntity(it) }
    }

    @Test
    fun `items banked on a later page alone are on that page when the player's data is read back`() {
        // Index 2 * 54 + 3 = 111 is slot 3 on page 2, and 70 is more than a stack.
        player.rsmc.bank.func_70299_a(2 * 54 + 3, ItemStack(beef, 70))
        val loaded = RSMCData().apply { readFromNBT(CompoundNBT().also { player.rsmc.writeToNBT(it) }) }
        // The items stay on page 2 and do not move to page 0.
        assertTrue(loaded.bank.func_70301_a(3).func_190926_b())
        assertEquals(70, loaded.bank.func_70301_a(2 * 54 + 3).wrapped.count)
    }

    // Pouch container slots: 0..17 pouch, 18..44 player main, 45..53 hotbar.
    @Test
    fun `J33 a pouch opens from the main hand, stores gems, and the player's lookups find them inside`() {
        // Sets Crafting to 15, which the pouch needs; the next test shows the pouch stays shut
        // without it.
        game.command("rsmclevel Player crafting 15")
        inv.func_70299_a(0, ItemStack(pouch))
        // Inventory slot 1 is container slot 46.
        inv.func_70299_a(1, ItemStack(sapphire, 5))
        game.sync()
        // The use opens the pouch screen, and the cast fails the test if it is missing.
        assertEquals(ActionResultType.SUCCESS, game.useItem(Hand.MAIN_HAND).func_188397_a())
        (Minecraft.func_71410_x().field_71462_r as ScreenItemInventory).render(0, 0, 0f)
        assertTrue(game.clientContainer is ContainerItemInventory)
        game.clickSlot(46, 0, ClickType.QUICK_MOVE)
        game.closeScreen()
        assertTrue(inv.func_70301_a(1).func_190926_b())
        // The server copy and the client copy of the pouch both hold the 5 gems.
        assertEquals(5, contents(inv.func_70301_a(0)).func_190916_E())
        assertEquals(5, contents(game.clientPlayer.field_71071_by.func_70301_a(0)).func_190916_E())
        // The player lookup counts the gems inside the pouch.
        assertEquals(5, PlayerWrapper(player).getItemCount(ItemWrapper(ItemStack(sapphire))))
        // what the pouch refuses goes to the player once, none to the ground
        PlayerWrapper(player).giveItem(ItemWrapper(ItemStack(beef)))
        assertEquals(1, count(beef))
        assertTrue(game.serverWorld.getEntities().none { it is ItemEntity && it.func_92059_d().func_77973_b() === beef })
    }

    @Test
    fun `a pouch stays shut without the level, in the off hand or beside a second pouch, and keeps its contents`() {
        inv.func_70299_a(0, ItemStack(pouch))
        contents(inv.func_70301_a(0)).let { assertTrue(it.func_190926_b()) }
        // Inserts 3 sapphires straight through the handler, without opening the pouch.
        inv.func_70301_a(0).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!.insertItem(0, ItemStack(sapphire, 3), false)
        game.sync()
        // Below the level the use passes and the contents stay at 3.
        assertEquals(ActionResultType.PASS, game.useItem(Hand.MAIN_HAND).func_188397_a())
        assertEquals(3, contents(inv.func_70301_a(0)).func_190916_E())

        game.command("rsmclevel Player crafting 15")
        inv.func_70299_a(1, ItemStack(pouch))
        game.sync()
        // With a second pouch in slot 1 the use fails, and the lookup counts none of the 3
        // sapphires.
        assertEquals(ActionResultType.FAIL, game.useItem(Hand.MAIN_HAND).func_188397_a())
        assertEquals(0, PlayerWrapper(player).getItemCount(ItemWrapper(ItemStack(sapphire))))
        inv.func_70299_a(1, ItemStack.field_190927_a)
        // Moves the pouch to the off hand and empties slot 0.
        player.func_184611_a(Hand.OFF_HAND, inv.func_70301_a(0)); inv.func_70299_a(0, ItemStack.field_190927_a)
        game.sync()
        assertEquals(ActionResultType.FAIL, game.useItem(Hand.OFF_HAND).func_188397_a())
        // No screen opened from the off-hand use.
        assertNull(Minecraft.func_71410_x().field_71462_r)
    }
}
