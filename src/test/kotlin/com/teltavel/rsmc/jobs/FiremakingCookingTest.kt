/*
 * Plays firemaking and cooking through the shared Game: each test places blocks in the server
 * world, resets the players with player(), and then right-clicks or ticks. It then checks blocks
 * on both worlds, the fire tile entity's burn time, inventory counts, experience and chat
 * messages. Experience is taken as the difference from a value read just before the action, so
 * totals left by other tests do not matter. All tests share one world and one pair of players, so
 * each test works at its own x position.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J03 firemaking and J04 cooking, played through the host's right-clicks and ticks (blocks at x 2000-2019). */
class FiremakingCookingTest {
    private val game = Game.game
    private val server get() = game.serverPlayer
    /**
     * The common wood kit supplies the log, planks, fire block and experience that the firemaking
     * checks compare against.
     */
    private val wood = ItemLibrary.kit_wood_common

    /** Both sides: empty inventory holding [held], no cooldowns, the given levels. */
    private fun player(held: ItemStack, vararg levels: Pair<SkillBase, Int>) {
        for (p in listOf(game.clientPlayer, game.serverPlayer)) {
            p.field_71071_by.func_174888_l()
            p.field_71071_by.field_70461_c = 0
            p.field_71071_by.field_70462_a[0] = held.func_77946_l()
            // Every persistentData key is removed, one by one, from a copied list of the keys. The
            // cooldown stamps such as lastFire and lastCookTime live there, so this is what gives
            // "no cooldowns".
            p.persistentData.func_150296_c().toList().forEach { p.persistentData.func_82580_o(it) }
            // normalizeBoost is repeated until levelBoost is 0, so a boost left by another test
            // cannot raise the effective level. A skill that is not passed keeps whatever level it
            // had.
            levels.forEach { (skill, level) -> p.rsmc.skills.getSkill(skill).run { currentLevel = level; while (levelBoost != 0) normalizeBoost() } }
        }
    }

    private fun xp(skill: SkillBase) = server.rsmc.skills.getSkill(skill).totalExperience
    /**
     * Sums the stack sizes of every main inventory slot that holds the item, so a count spans
     * split stacks.
     */
    private fun count(item: net.minecraft.item.Item) = server.field_71071_by.field_70462_a.filter { it.func_77973_b() == item }.sumOf { it.func_190916_E() }
    private fun place(pos: BlockPos, block: net.minecraft.block.Block) = game.serverWorld.func_175656_a(pos, block.func_176223_P())

    @Test
    fun `J03 light a log with flint and steel, add planks, burn out to charcoal`() {
        val pos = BlockPos(2000, 64, 0)
        place(pos.func_177977_b(), Blocks.field_150348_b)
        place(pos, wood.log)
        // Firemaking 1 is enough for the common log. The refusal test shows that oak needs level
        // 15.
        player(ItemStack(Items.field_151033_d), Skills.FIREMAKING to 1)
        val before = xp(Skills.FIREMAKING)

        // A single right-click must turn the log into the kit's fire on both the server and the
        // client world.
        game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
        assertEquals(wood.fire, game.serverWorld.func_180495_p(pos).func_177230_c())
        assertEquals(wood.fire, game.clientWorld.func_180495_p(pos).func_177230_c())
        val fire = game.serverWorld.func_175625_s(pos) as TileEntityFire
        // 1200 is the burn time of a freshly lit common log. The planks below add to it.
        assertEquals(1200, fire.remainingBurnTime)
        assertEquals(wood.experience, xp(Skills.FIREMAKING) - before, 1e-9)
        assertEquals(1, server.field_71071_by.field_70462_a[0].func_77952_i())
        // lastFire holds a time later than now, the end of the cooldown. The refusal test relies
        // on it to block a second fire.
        assertTrue(server.persistentData.func_74763_f("lastFire") > System.currentTimeMillis())

        server.field_71071_by.field_70462_a[0] = ItemStack(wood.planks, 2)
        // Right-clicking the fire with two planks feeds just one of them.
        game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
        // One plank adds 120: 1200 + 120 = 1320.
        assertEquals(1320, fire.remainingBurnTime)
        assertEquals(1, count(wood.planks.func_199767_j()))

        // After 1319 ticks one tick of burn is left and the fire stands. The next tick must leave
        // air on both worlds.
        game.tick(1319)
        assertEquals(wood.fire, game.serverWorld.func_180495_p(pos).func_177230_c())
        game.tick()
        assertTrue(game.serverWorld.func_180495_p(pos).func_196958_f())
        assertTrue(game.clientWorld.func_180495_p(pos).func_196958_f())
        // Only items dropped in the block above the fire spot are searched. Charcoal is expected
        // to be the only drop.
        val drops = game.serverWorld.func_217357_a(ItemEntity::class.java, AxisAlignedBB(pos.func_177984_a()))
        assertEquals(listOf(Items.field_196155_l), drops.map { it.func_92059_d().func_77973_b() })
        // The drops are removed so they do not linger in the shared world.
        drops.forEach { it.func_70106_y() }
    }

    @Test
    fun `J04 cook raw food on a fire - cooked with XP, cooldown, burnt at a low level`() {
        val pos = BlockPos(2004, 64, 0)
        // The fire block is placed directly; cooking needs no lighting step.
        place(pos, wood.fire)
        val raw = ItemLibrary.kit_shrimp.raw
        val cooked = ItemLibrary.kit_shrimp.cooked
        // Cooking 40 is above the shrimp's noBurn of 35 named below, so the first click is
        // expected to cook, not burn.
        player(ItemStack(raw, 2), Skills.COOKING to 40)
        val before = xp(Skills.COOKING)

        game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
        assertEquals(1, count(cooked))
        assertEquals(1, count(raw))
        // 12.5 is the shrimp's experience per cooked item. The burning check below multiplies it
        // by the cooked count.
        assertEquals(12.5, xp(Skills.COOKING) - before, 1e-9)
        game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP) // still cooling down
        assertEquals(1, count(raw))

        // level 0 of noBurn 35: half the food burns, and only cooked food gives XP
        player(ItemStack(raw, 20), Skills.COOKING to 0)
        val start = xp(Skills.COOKING)
        repeat(20) {
            // The cooldown key is removed before every click, so all 20 attempts are allowed.
            server.persistentData.func_82580_o("lastCookTime")
            game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
        }
        assertEquals(0, count(raw))
        // The roll is random, so 1..19 only rules out all cooked or all burnt.
        assertTrue(count(cooked) in 1..19, "cooked ${count(cooked)} of 20")
        // Burnt shrimp must add nothing: 8 cooked, for example, gives 100.0.
        assertEquals(12.5 * count(cooked), xp(Skills.COOKING) - start, 1e-9)
        place(pos, Blocks.field_150350_a)
    }

    @Test
    fun `refusals - a log beside a log, above the level, in the cooldown, planks past twice the burn time, food above the level`() {
        val pos = BlockPos(2008, 64, 0)
        // Stone goes under x, x+1 and x+2, the three spots this test uses.
        for (x in 0..2) place(pos.func_177982_a(x, -1, 0), Blocks.field_150348_b)
        place(pos, wood.log)
        place(pos.func_177974_f(), wood.log)
        player(ItemStack(Items.field_151033_d), Skills.FIREMAKING to 1)
        // Messages are cleared so that said[0] and said[1] are the two refusals below, in order.
        server.getReceivedMessages().clear()
        game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP) // a log beside
        // The east log is removed so the first log can be lit later. An oak log goes two blocks
        // east.
        place(pos.func_177974_f(), Blocks.field_150350_a)
        place(pos.func_177982_a(2, 0, 0), ItemLibrary.kit_wood_oak.log)
        game.rightClickBlock(Hand.MAIN_HAND, pos.func_177982_a(2, 0, 0), Direction.UP) // oak needs level 15
        val said = server.getReceivedMessages().map { it.string }
        assertTrue(said[0] == "You can't light a fire here!" && said[1].endsWith("level of 15 to do that!"), "$said")
        // The refused log is still a log.
        assertEquals(wood.log, game.serverWorld.func_180495_p(pos).func_177230_c())

        // This click lights the first log and starts the lastFire cooldown that refuses the oak
        // click.
        game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
        game.rightClickBlock(Hand.MAIN_HAND, pos.func_177982_a(2, 0, 0), Direction.UP) // cooling down, even at level 15
        assertEquals("You must wait before lighting another fire!", server.getReceivedMessages().last().string)
        val fire = game.serverWorld.func_175625_s(pos) as TileEntityFire
        // No levels are passed, so Firemaking stays as it was; ten planks are held.
        player(ItemStack(wood.planks, 10))
        repeat(10) { game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP) }
        assertEquals(1200 + 9 * 120, fire.remainingBurnTime) // the tenth would reach 2400
        // Nine planks were taken, so one of the ten is left.
        assertEquals(1, count(wood.planks.func_199767_j()))

        // Raw lobster at Cooking 1, against the level of 40 that the message below names.
        player(ItemStack(ItemLibrary.kit_lobster.raw), Skills.COOKING to 1)
        game.rightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
        // The refused lobster stays in the inventory.
        assertEquals(1, count(ItemLibrary.kit_lobster.raw))
        // This reads the client player's messages, not the server's.
        assertTrue(game.clientPlayer.getReceivedMessages().last().string.endsWith("level of 40 to do that!"))
        // Removes the three stones and whatever stands above them.
        for (x in 0..2) for (y in -1..0) place(pos.func_177982_a(x, y, 0), Blocks.field_150350_a)
    }
}
