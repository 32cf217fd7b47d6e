package com.teltavel.rsmc.jobs

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import java.util.Random
import java.util.UUID
import net.minecraft.block.Blocks
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

/** J31 PvP flag and J32 agility and stamina: key P and a second player; the player running, standing, falling and jumping on a floor. */
class AgilityPvpTest {
    private val game = Game.game
    private val player = game.serverPlayer
    private val skills get() = player.rsmc.skills

    @BeforeEach
    fun reset() {
        player.field_71071_by.func_174888_l()
        player.rsmc.equipment.inventory.func_174888_l()
        for (x in 5090..5140) game.serverWorld.func_175656_a(BlockPos(x, 63, 0), Blocks.field_150348_b.func_176223_P())
        game.sync()
        for (p in listOf(game.clientPlayer, player)) {
            Skills.skills.forEach { p.rsmc.skills.getSkill(it).currentLevel = 0 }
            p.rsmc.staminaPoints = 100.0
            p.rsmc.pvpFlag = false
            p.persistentData.remove("agility")
            p.setPositionAndUpdate(5100.5, 64.0, 0.5)
        }
        game.sprint(false)
        game.move(0.0, 0.0, 0.0)
    }

    /** The player attacks with a hit roll that lands (a seeded random), the attack time passed. */
    private fun hit(target: ServerPlayerEntity): Boolean {
        player.persistentData.remove("lastAttack")
        player.rng.setSeed((0L..100_000L).first { Random(it).nextDouble() < 0.2 })
        return game.attack(target)
    }

    @Test
    fun `P toggles the PvP flag, and a player cannot hurt another unless both are flagged`() {
        val other = ServerPlayerEntity(game.serverWorld, GameProfile(UUID.fromString("5c0ffee0-0000-4000-8000-000000005001"), "Other"))
        other.setPosition(5101.5, 64.0, 0.5)
        game.serverWorld.func_217376_c(other)
        try {
            other.rsmc.skills.getSkill(Skills.CONSTITUTION).currentLevel = 10
            other.rsmc.pvpFlag = false
            other.health = 100f
            assertFalse(hit(other))
            assertEquals("You are not flagged for PVP!", player.receivedMessages.last().string)

            game.pressKey(GLFW.GLFW_KEY_P, false)
            assertTrue(game.clientPlayer.rsmc.pvpFlag)
            assertTrue(player.rsmc.pvpFlag)
            assertFalse(hit(other))
            assertEquals("Other is not flagged for PVP!", player.receivedMessages.last().string)
            assertEquals(100f, other.health)

            other.rsmc.pvpFlag = true
            assertTrue(hit(other))
            assertTrue(other.health < 100f)

            // within 15 s of a PvP hit the flag stays on
            game.pressKey(GLFW.GLFW_KEY_P, false)
            assertTrue(game.clientPlayer.rsmc.pvpFlag && player.rsmc.pvpFlag)
            assertTrue(game.clientPlayer.receivedMessages.last().string.startsWith("You've recently been in a PVP conflict"))
            game.clientPlayer.persistentData.putLong("lastPVP", System.currentTimeMillis() - 1)
            game.pressKey(GLFW.GLFW_KEY_P, false)
            assertFalse(player.rsmc.pvpFlag)
        } finally {
            other.remove()
            listOf(player, game.clientPlayer).forEach { it.persistentData.remove("lastAttack"); it.persistentData.remove("lastPVP") }
            game.tick()
        }
    }

    @Test
    fun `sprinting drains stamina by carried mass, standing still restores it, and a run gives Agility XP`() {
        game.sprint(true)
        repeat(20) { game.move(0.3, 0.0, 0.0) }
        // carrying nothing: 100 / (ceil(10000 / 67) * 0.6 * 20) = 1/18 a tick
        assertEquals(100 - 20 / 18.0, player.rsmc.staminaPoints, 1e-9)
        game.sprint(false)
        game.move(0.0, 0.0, 0.0)
        // 0.2 XP for each of the 20 ticks sprinted on the ground
        assertEquals(1 + 4.0, skills.getSkill(Skills.AGILITY).totalExperience, 1e-9)

        player.field_71071_by.func_70299_a(0, ItemStack(ItemLibrary.block_smelter, 64))
        player.rsmc.staminaPoints = 100.0
        game.sprint(true)
        repeat(20) { game.move(-0.3, 0.0, 0.0) }
        game.sprint(false)
        val tired = player.rsmc.staminaPoints
        assertTrue(tired < 100 - 20 / 18.0)

        game.tick(100)
        assertTrue(player.rsmc.staminaPoints > tired)
    }

    /** Drops the player [distance] blocks (plus the landing step, which the game does not count) with the trip roll seeded. */
    private fun fall(distance: Int, trip: Boolean): Float {
        player.health = 100f
        for (p in listOf(game.clientPlayer, player)) p.setPositionAndUpdate(5100.5, 65.0 + distance, 0.5)
        game.move(0.0, -distance.toDouble(), 0.0)
        // the natural regeneration (1 health each 120 ticks) would blur the landing tick
        if ((game.serverWorld.func_82737_E() + 1) % 120 == 0L) game.tick()
        player.rng.setSeed((0L..100_000L).first { (Random(it).nextFloat() < 0.2f) == trip })
        game.move(0.0, -1.0, 0.0)
        return player.health
    }

    @Test
    fun `Agility shortens falls, a trip doubles one, and a jump across gives Agility XP`() {
        skills.getSkill(Skills.CONSTITUTION).currentLevel = 10
        // 4 blocks: 1 damage, times 10 as damage from outside combat
        assertEquals(90f, fall(4, trip = false))
        // a trip (1 in 5 at Agility 0) doubles the fall to 8 blocks: 5 damage
        assertEquals(50f, fall(4, trip = true))
        assertEquals("You got tripped up while jumping and took extra damage!", player.receivedMessages.last().string)
        // Agility 10 takes a block off every fall
        skills.getSkill(Skills.AGILITY).currentLevel = 10
        assertEquals(100f, fall(4, trip = false))

        val xp = skills.getSkill(Skills.AGILITY).totalExperience
        game.jump()
        game.move(2.0, 0.5, 0.0)
        game.move(2.0, -0.5, 0.0)
        // 2 XP for each block across, on level ground
        assertEquals(xp + 8.0, skills.getSkill(Skills.AGILITY).totalExperience, 1e-9)
    }
}
