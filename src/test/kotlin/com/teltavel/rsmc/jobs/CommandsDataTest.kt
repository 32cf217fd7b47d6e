/*
 * Tests the rsmclevel and rsmctrim commands, syncing player data at login, saving and reloading
 * that data, and the stats a player has after respawn. Commands run both from the console and as
 * the server player through the Game harness. level reads a skill from either the client or the
 * server player, and setLevel writes it on both, so checks are made on each side. The login test
 * holds back SimpleChannel's packets to prove the client's data came from them. The save test
 * clears the server side of the in-memory data map by reflection to force a reload from the file.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.minecraft.command.CommandSource
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompressedStreamTools
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import net.minecraftforge.fml.network.simple.SimpleChannel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.File

/** J34 commands and J35 player data: commands from the console and the player; login, save and a restart. */
class CommandsDataTest {
    private val game = Game.game
    /**
     * true selects the client player and false the server one, as game.player reads them.
     */
    private val sides = listOf(true, false)

    private fun level(skill: SkillBase, client: Boolean) = game.player(client).rsmc.skills[skill].currentLevel
    private fun setLevel(skill: SkillBase, level: Int) = sides.forEach { game.player(it).rsmc.skills[skill].currentLevel = level }
    /**
     * Puts a fresh stack of the named item in the server player's main hand and returns that same
     * stack, so the test can read its tag after a command changes it.
     */
    private fun hold(name: String) = ItemStack(Game.item(name)).also { game.serverPlayer.func_184611_a(Hand.MAIN_HAND, it) }

    @Test
    fun `rsmclevel sets a level from the console and as a player and the client sees it, rsmctrim trims held gear`() {
        // Both sides start at 1, so the change to 50 is visible.
        setLevel(Skills.WOODCUTTING, 1)
        // the command answers nothing: it sends no feedback of its own
        assertEquals(emptyList<String>(), game.console("rsmclevel Player woodcutting 50"))
        // Client and server both read 50, so the console's change reached the client.
        sides.forEach { assertEquals(50, level(Skills.WOODCUTTING, it)) }
        game.command("/rsmclevel @p woodcutting 60")
        sides.forEach { assertEquals(60, level(Skills.WOODCUTTING, it)) }

        val sword = hold("item_sword_steel")
        assertEquals(emptyList<String>(), game.command("/rsmctrim #ff0000"))
        // #ff0000 is stored with full alpha, which is 0xFFFF0000 as a signed Int.
        assertEquals(0xFFFF0000.toInt(), sword.tag!!.getInt("trimColor"))
    }

    @Test
    fun `commands refuse unknown skills, low permission, the console as trimmer and undecoratable items`() {
        setLevel(Skills.MINING, 5)
        // An unknown skill name must leave Mining at 5 on both sides.
        game.console("rsmclevel @a nosuchskill 50")
        // At permission level 2 the player source cannot run rsmclevel, so brigadier throws
        // instead of running it.
        assertThrows<CommandSyntaxException> { game.commands.execute("rsmclevel @p mining 50", CommandSource(game.serverPlayer, game.serverWorld, 2)) }
        sides.forEach { assertEquals(5, level(Skills.MINING, it)) }

        // The console has no held gear to trim, and its single reply mentions a player.
        assertTrue(game.console("rsmctrim #00ff00").single().contains("player"))
        val bones = hold("item_bones_common")
        game.command("rsmctrim #00ff00")
        // Bones cannot be decorated, so the held stack gets no tag.
        assertFalse(bones.hasTag())
    }

    @Test
    fun `login sends item values and the player's data to the client, and saved data is read back after a restart`() {
        val player = game.serverPlayer
        player.rsmc.skills[Skills.FARMING].currentLevel = 42
        player.rsmc.goldPieces = 123
        // hold the messages to the client in flight, empty the client's table, then deliver them
        val transport = SimpleChannel.transport
        val inFlight = mutableListOf<() -> Unit>()
        // Each outgoing send is wrapped in a closure and queued instead of delivered.
        SimpleChannel.transport = SimpleChannel.Transport { c, d, t, m, data -> inFlight += { transport.send(c, d, t, m, data) } }
        // finally puts the real transport back even if login throws, so later tests send normally.
        try { game.login() } finally { SimpleChannel.transport = transport }
        val values = ItemValues.getItemValues()
        // Emptying the client's item value table means a match afterwards can only come from the
        // delivered login messages.
        ItemValues.load(emptyMap())
        inFlight.forEach { it() }
        assertEquals(values, ItemValues.getItemValues())
        assertEquals(42, level(Skills.FARMING, true))
        assertEquals(123, game.clientPlayer.rsmc.goldPieces)

        // After saving, the saved compound is read back from the player's file under rsmc/data and
        // must hold the gold pieces.
        game.save()
        val file = File("rsmc/data/${player.func_110124_au()}.dat")
        val saved = file.inputStream().use { CompressedStreamTools.func_74796_a(it) }
        assertEquals(123, saved.getInt("goldPieces"))
        // a restart starts with no data in memory; the server's copy is read again from the file
        val data = Class.forName("com.teltavel.rsmc.data.RSMCDataFunctionsKt").getDeclaredField("RSMC_DATA")
        data.isAccessible = true
        (data.get(null) as MutableMap<*, MutableMap<*, *>>)[false]!!.clear()
        // This read finds no server data in memory, so it must load the level again from the saved
        // file.
        assertEquals(42, level(Skills.FARMING, false))
        assertEquals(123, player.rsmc.goldPieces)
    }

    @Test
    fun `a player who died respawns with full health and stamina`() {
        // After respawn, Constitution 5 is expected to give 50 health.
        game.serverPlayer.rsmc.skills[Skills.CONSTITUTION].currentLevel = 5
        game.serverPlayer.rsmc.staminaPoints = 10.0
        // The 1000 damage is far above the player's health, so the player dies.
        game.serverPlayer.func_70097_a(DamageSource.field_76377_j, 1000f)
        assertFalse(game.serverPlayer.func_70089_S())
        game.respawn()
        assertEquals(50f, game.serverPlayer.func_110143_aJ())
        // Respawn refills stamina from 10 back to RSMCData.MAX_STAMINA.
        assertEquals(RSMCData.MAX_STAMINA, game.serverPlayer.rsmc.staminaPoints)
    }
}
