/*
 * Tests villager shops built from a shop pack, checking gold pieces, the player's inventory and
 * the shop's stock after slot clicks. Before each test, reset writes a zip holding a one-entry
 * shops.json, runs ShopPluginLoader.load and deletes the zip, so librarians sell rune essence from
 * shop slot 0 with a stock of 10. openShop spawns a librarian, interacts with it and returns the
 * server's ContainerShop. Buying and selling are clicks on that container's slots. leave closes
 * the screen and removes every villager, so each test starts with none.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.ShopPluginLoader
import com.teltavel.rsmc.screen.ScreenShop
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.minecraft.client.Minecraft
import net.minecraft.entity.EntityType
import net.minecraft.entity.merchant.villager.VillagerData
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** J26 villager shops: a shop pack gives librarians a shop; the player buys and sells through its slots. */
class ShopTest {
    private val game = Game.game
    private val player = game.serverPlayer
    private val inv = player.field_71071_by
    private val essence = ItemLibrary.item_rune_essence
    private val shopJson = """{"shops":[{"profession":"minecraft:librarian","stockedItems":[
        {"slot":0,"item":{"id":"${essence.registryName}"},"stock":10}]}]}"""

    @BeforeEach
    fun reset() {
        game.closeScreen()
        inv.func_174888_l()
        // mkdirs creates the shops plugin folder if it does not exist yet.
        val zip = File("./rsmc/plugins/shops/j26-shop.zip").apply { parentFile.mkdirs() }
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("shops.json")); it.write(shopJson.toByteArray()) }
        ShopPluginLoader.load() // as common setup does
        // The zip is deleted once load has returned.
        zip.delete()
    }

    @AfterEach
    fun leave() {
        game.closeScreen()
        game.serverWorld.getEntities().filterIsInstance<VillagerEntity>().forEach { game.serverWorld.removeEntity(it) }
        game.sync()
    }

    private fun gold(amount: Int) = listOf(player, game.clientPlayer).forEach { it.rsmc.goldPieces = amount }

    private fun openShop(): ContainerShop {
        // Syncing first brings the client up to date before the villager is spawned.
        game.sync()
        val villager = VillagerEntity(EntityType.field_200756_av, game.serverWorld)
        villager.func_213753_a(VillagerData(VillagerProfession.field_221160_j, 1))
        villager.func_70107_b(3000.5, 64.0, 0.5)
        assertFalse(game.interact(game.spawn(villager), Hand.MAIN_HAND))
        (Minecraft.func_71410_x().field_71462_r as ScreenShop).render(0, 0, 0f)
        return game.serverContainer as ContainerShop
    }

    /**
     * Reads the count of the wrapped stack in shop slot 0, the essence entry with its stock of 10.
     */
    private fun stock(shop: ContainerShop) = shop.func_75139_a(0).func_75211_c().wrapped.count

    // Shop container slots: 0..53 shop, 54..80 player main, 81..89 hotbar.
    @Test
    fun `J26 buying costs value x1,5 and selling pays value x0,5, moving the shop's stock`() {
        val value = ItemStack(essence).value
        gold(100)
        val shop = openShop()
        assertEquals(10, stock(shop))
        game.clickSlot(0, 0, ClickType.PICKUP)
        // A purchase costs value × 1.5 truncated to Int; for example, a value of 3 would cost 4.
        assertEquals(100 - (value * 1.5).toInt(), player.rsmc.goldPieces)
        assertEquals(essence, inv.func_70301_a(9).func_77973_b())
        assertEquals(9, stock(shop))

        // Slot 54 shows player inventory slot 9, where the bought essence landed. Clicking it
        // sells the essence back for value × 0.5 truncated, and the stock returns to 10.
        game.clickSlot(54, 0, ClickType.PICKUP)
        assertEquals(100 - (value * 1.5).toInt() + (value * 0.5).toInt(), player.rsmc.goldPieces)
        assertTrue(inv.func_70301_a(9).func_190926_b())
        assertEquals(10, stock(shop))
    }

    @Test
    fun `the shop refuses a buyer without coins and items it does not take, and sells no more than its stock`() {
        gold(1)
        val shop = openShop()
        game.clickSlot(0, 0, ClickType.PICKUP)
        assertEquals(1, player.rsmc.goldPieces)
        // The refusal is recognised by the client's last message containing afford, while the gold
        // stays at 1.
        assertTrue(game.clientPlayer.getReceivedMessages().last().string.contains("afford"))

        inv.func_70299_a(0, ItemStack(ItemLibrary.kit_sapphire.uncut_gem, 3))
        game.sync()
        // Slot 81 is hotbar slot 0, which holds 3 uncut sapphires the shop does not take; they
        // must all stay.
        game.clickSlot(81, 0, ClickType.PICKUP)
        assertEquals(3, inv.func_70301_a(0).func_190916_E())
        assertTrue(game.clientPlayer.getReceivedMessages().last().string.contains("sell"))

        gold(1000)
        // A shift-click on the shop slot buys up to the remaining stock: all 10 move to inventory
        // slot 9 and the stock drops to 0.
        game.clickSlot(0, 0, ClickType.QUICK_MOVE)
        assertEquals(10, inv.func_70301_a(9).func_190916_E())
        assertEquals(0, stock(shop))
    }
}
