/*
 * Tests world decoration, claimed construction blocks and tool level requirements on the shared
 * Game harness, mostly through its server player. Before each test every skill level is set to 0
 * and the client's received messages are cleared. As a result, each test raises only the levels it
 * needs, and message checks see only that test's messages. Small helpers set a skill level, read
 * total experience, count an item across every inventory slot and place a block's default state.
 * Each test works in its own x range (9100, 9200, and chunks 600 to 603).
 */
package com.teltavel.rsmc.jobs

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.getConstructionData
import java.util.UUID
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.biome.Biomes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** J38 world generation, J39 construction, J40 tool requirements. */
class WorldConstructionTest {
    private val game = Game.game
    private val player = game.serverPlayer
    private val world = game.serverWorld

    @BeforeEach
    fun reset() {
        player.field_71071_by.func_174888_l()
        Skills.skills.forEach { level(it, 0) }
        game.clientPlayer.getReceivedMessages().clear()
    }

    private fun level(skill: SkillBase, level: Int) { player.rsmc.skills.getSkill(skill).currentLevel = level }
    private fun xp(skill: SkillBase) = player.rsmc.skills.getSkill(skill).totalExperience
    /**
     * Sums the stack sizes of every slot whose item is the very same object as item. All other
     * slots count 0, so split stacks add up.
     */
    private fun count(item: Item) = (0 until player.field_71071_by.func_70302_i_()).sumBy {
        player.field_71071_by.func_70301_a(it).let { s -> if (s.func_77973_b() === item) s.func_190916_E() else 0 }
    }
    private fun set(pos: BlockPos, block: Block) = world.func_175656_a(pos, block.func_176223_P())

    @Test
    fun `decorating forest chunks places the mod's ores, trees and plants`() {
        // Chunks 600 to 603 span x 9600 to 9663 (600 * 16 to 603 * 16 + 15), which is the range
        // read back after decorating.
        val chunks = 600..603
        // Each column gets the same biome, one block from y 1 to 62 and another block on top at y
        // 63. This gives decoration filled ground and a surface at y 63.
        for (cx in chunks) for (x in cx * 16 until cx * 16 + 16) for (z in 0 until 16) {
            world.setBiome(BlockPos(x, 0, z), Biomes.field_76767_f)
            for (y in 1..62) world.func_180501_a(BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P(), 2)
            world.func_180501_a(BlockPos(x, 63, z), Blocks.field_196658_i.func_176223_P(), 2)
        }
        chunks.forEach { game.decorate(it, 0) }
        // Collects the distinct block types in that x range. The ore and plant checks pass if any
        // one kit appears.
        val placed = world.getBlockMap().filterKeys { it.x in 9600..9663 }.values.map { it.func_177230_c() }.toSet()
        assertTrue(ItemLibrary.oreKits.any { it.block in placed }, "no ore")
        assertTrue(ItemLibrary.block_ore_gem in placed)
        assertTrue(ItemLibrary.kit_wood_common.log_gen in placed && ItemLibrary.kit_wood_oak.log_gen in placed)
        assertTrue(ItemLibrary.herbKits.any { it.plant in placed } || ItemLibrary.berryKits.any { it.leaves in placed }, "no plant")
    }

    @Test
    fun `hammering a construction block uses nails, claims it and gives XP when done, and another player cannot break it`() {
        val oak = ItemLibrary.kit_wood_oak
        val pos = BlockPos(9100, 64, 0)
        set(pos, oak.log)
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_bronze.hammer))
        player.field_71071_by.func_70441_a(ItemStack(ItemLibrary.kit_bronze.nails, 20))
        // The first click happens at Construction level 0 with the hammer and 20 nails, and it
        // must use none of them.
        game.leftClickBlock(pos, Direction.UP)
        assertEquals(20, count(ItemLibrary.kit_bronze.nails))

        // At the kit's own level, ten clicks must take tierValue nails (truncated) and add twice
        // the kit's experience as Construction XP. For example, tierValue 4.0 leaves 16 nails.
        level(Skills.CONSTRUCTION, oak.level)
        val before = xp(Skills.CONSTRUCTION)
        val hits = oak.tierValue.toInt()
        repeat(10) { game.leftClickBlock(pos, Direction.UP) }
        assertEquals(20 - hits, count(ItemLibrary.kit_bronze.nails))
        assertEquals(oak.experience * 2, xp(Skills.CONSTRUCTION) - before, 1e-9)
        // The finished block is claimed: its construction data holds the owner's UUID string under
        // the key player.
        assertEquals(player.func_146103_bH().id.toString(), world.getConstructionData(pos)!!.func_74779_i("player"))

        // Swaps the harness's server player for a new one with a random UUID. The finally block
        // restores the owner even if an assertion fails.
        val owner = game.serverPlayer
        game.serverPlayer = ServerPlayerEntity(world, GameProfile(UUID.randomUUID(), "Other"))
        try {
            assertFalse(game.breakBlock(pos))
            // stone set where the claim still stands: the refused break of a quarry block gives no Mining XP
            set(pos, Blocks.field_150348_b)
            assertFalse(game.breakBlock(pos))
            // The new player starts at 0 Mining XP, so any XP from the refused stone break would
            // show here.
            assertEquals(0.0, game.serverPlayer.rsmc.skills.getSkill(Skills.MINING).totalExperience)
        } finally {
            game.serverPlayer = owner
        }
        // Back as the owner, the break succeeds and the construction data is gone.
        assertTrue(game.breakBlock(pos))
        assertNull(world.getConstructionData(pos))
    }

    @Test
    fun `a tool above the player's level refuses to dig with a message`() {
        val pos = BlockPos(9200, 64, 0)
        set(pos, Blocks.field_150348_b)
        // The message below names Mining level 60, and reset left Mining at 0.
        val pickaxe = ItemStack(ItemLibrary.kit_rune.pickaxe)
        // Clears the client's lastNotify.tool entry. The sync then lets the client see the held
        // pickaxe before the click.
        game.clientPlayer.persistentData.remove("lastNotify.tool")
        player.func_184611_a(Hand.MAIN_HAND, pickaxe)
        game.sync()
        game.leftClickBlock(pos, Direction.UP)
        // Reset cleared the received messages, so the last one can only come from this click.
        assertTrue(game.clientPlayer.getReceivedMessages().last().string.endsWith(" level of 60 to do that!"))
        assertFalse(game.breakBlock(pos))
        // Raising Mining to 60 lets the same pickaxe break the stone, leaving field_150350_a in
        // its place.
        level(Skills.MINING, 60)
        assertTrue(game.breakBlock(pos))
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c())
    }
}
