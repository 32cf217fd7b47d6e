/*
 * Runs ranged and magic combat end to end through the shared Game harness, checking ammo, rune
 * counts, chat messages, cooldown data and the zombie's health. Each test first calls ready to
 * reset the server and client player and spawn a zombie. It then equips something with hold and
 * drives real inputs such as useItem, pressKey and clickSlot. Each test works in its own x column
 * (7000.5, 7100.5, 7200.5), so arrows can be told apart by their x position. After every test
 * Packs.removeAll runs, following the Packs.spells setup that two of the tests do.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.SpellPluginLoader
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import java.util.Random
import net.minecraft.entity.EntityType
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

/** J23 ranged combat and J24 magic: the player faces +z at x 7000-7199, a zombie stands 4 blocks ahead. */
class RangedMagicTest {
    private val game = Game.game
    private val player = game.serverPlayer
    /**
     * The air kit's rune serves twice: it is what the bound spell consumes, counted by runes, and
     * in the refusal test it is the item put in the ammo slot that is not ammunition.
     */
    private val rune = ItemLibrary.kit_air.rune

    /** A seed whose first roll is below 0.02, so the next attack's hit roll lands. */
    private val steadyAim = (0L..100_000L).first { Random(it).nextDouble() < 0.02 }

    @AfterEach
    fun cleanUp() = Packs.removeAll()

    /**
     * Prepares both players for a test in column x and returns a freshly spawned zombie at z
     * 7004.5. The players' lastAttack and lastSpell_J7 Bolt entries are set to 0 so no cooldown
     * from an earlier test blocks the next attack. Their ammo slot is emptied, the hotbar
     * selection is set to 0 and the given skill levels are applied.
     */
    private fun ready(x: Double, vararg levels: Pair<SkillBase, Int>): ZombieEntity {
        game.closeScreen()
        for (p in listOf(player, game.clientPlayer)) {
            p.func_70012_b(x, 64.0, 7000.5, 0f, 0f)
            p.func_70034_d(0f)
            p.field_71071_by.func_174888_l()
            p.field_71071_by.field_70461_c = 0
            p.rsmc.equipment.inventory.ammo = ItemStack.field_190927_a
            listOf("lastAttack", "lastSpell_J7 Bolt").forEach { p.persistentData.func_74772_a(it, 0) }
            levels.forEach { (skill, level) -> p.rsmc.skills.getSkill(skill).currentLevel = level }
        }
        // The !! fails the test at once if no zombie can be created in the server world.
        return EntityType.field_200725_aD.func_200721_a(game.serverWorld)!!.also {
            it.func_70107_b(x, 64.0, 7004.5)
            game.serverWorld.func_217376_c(it)
        }
    }

    /**
     * Both players get the stack in their main hand, so the held item the client acts on matches
     * the server's.
     */
    private fun hold(stack: ItemStack) = listOf(player, game.clientPlayer).forEach { it.func_184611_a(Hand.MAIN_HAND, stack.func_77946_l()) }

    /**
     * Sums every air-rune stack in the 36 main inventory slots. In the staff test the count goes
     * from 10 to 8 after one cast and from 8 to 6 after the second, so each cast costs 2.
     */
    private fun runes() = (0 until 36).sumOf { player.field_71071_by.func_70301_a(it).let { s -> if (s.func_77973_b() === rune) s.func_190916_E() else 0 } }

    @Test
    fun `a bow shoots the arrow in the ammo slot into a mob`() {
        val zombie = ready(7000.5, Skills.RANGED to 10)
        hold(ItemStack(Game.item("item_shortbow_common")))
        player.rsmc.equipment.inventory.ammo = ItemStack(Game.item("item_arrow_bronze"), 5)
        // Seeding the player's random with steadyAim makes the shot's hit roll succeed, so the
        // zombie must lose health.
        player.func_70681_au().setSeed(steadyAim)
        game.useItem(Hand.MAIN_HAND)
        // One shot uses one arrow, so the 5 in the ammo slot become 4.
        assertEquals(4, player.rsmc.equipment.inventory.ammo.func_190916_E())
        // the arrow's spawn data (its colour) reaches its copy on the client
        val arrow = game.serverWorld.entities.filterIsInstance<EntityProjectileArrow>().single { it.func_70089_S() && it.field_70165_t == 7000.5 }
        assertEquals(arrow.color, game.clientWorld.func_73045_a(arrow.func_145782_y()).let { it as EntityProjectileArrow }.color)
        // Three ticks give the arrow time to cover the 4 blocks to the zombie.
        game.tick(3)
        assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP())
        assertTrue(!arrow.func_70089_S())
    }

    @Test
    fun `a bow or a spell refuses without what it needs and leaves no cooldown`() {
        Packs.spells()
        // The spell pack is installed before the loader runs, so J7 Bolt exists to be bound.
        SpellPluginLoader.load()
        ready(7200.5, Skills.RANGED to 10, Skills.MAGIC to 1)
        hold(ItemStack(Game.item("item_shortbow_common")))
        val said = game.clientPlayer.receivedMessages
        // said is the client's message list, and heard records its size now, so only the messages
        // from this test's three attempts are compared.
        val heard = said.size
        // First attempt: the bow is used with nothing in the ammo slot.
        game.useItem(Hand.MAIN_HAND)
        // Second attempt: a rune in the ammo slot is refused as not being ammunition.
        for (p in listOf(player, game.clientPlayer)) p.rsmc.equipment.inventory.ammo = ItemStack(rune, 5)
        game.useItem(Hand.MAIN_HAND)
        for (p in listOf(player, game.clientPlayer)) p.rsmc.boundSpell = "J7 Bolt"
        hold(ItemStack.field_190927_a)
        // Third attempt: V casts the bound spell with no runes in the inventory.
        game.pressKey(GLFW.GLFW_KEY_V, false)
        assertEquals(listOf("You don't have any ammo equipped!", "Equipped item is no ammunition!", "You do not have the required runes to cast this spell!"),
            said.drop(heard).map { it.string })
        // None of the three refusals may start a cooldown, so lastAttack keeps the 0 that ready
        // wrote.
        assertEquals(0L, player.persistentData.func_74763_f("lastAttack"))
        assertTrue(game.serverWorld.entities.none { it is EntityProjectileArrow && it.field_70165_t == 7200.5 })
    }

    @Test
    fun `a spell from a pack is bound in the spell book and cast with V and with a staff`() {
        Packs.spells()
        SpellPluginLoader.load()
        val zombie = ready(7100.5, Skills.MAGIC to 1)
        player.field_71071_by.func_70299_a(8, ItemStack(rune, 10))
        game.pressKey(GLFW.GLFW_KEY_V, true)
        val book = game.serverContainer as ContainerSpellBook
        // The spell book lists its spells in visibleSpells, and clicking J7 Bolt's slot binds that
        // spell to the player.
        game.clickSlot(37 + book.visibleSpells.indexOfFirst { it.name == "J7 Bolt" }, 0, ClickType.PICKUP)
        game.closeScreen()
        assertEquals("J7 Bolt", player.rsmc.boundSpell)

        val xp = player.rsmc.skills.getSkill(Skills.MAGIC).totalExperience
        player.func_70681_au().setSeed(steadyAim)
        game.pressKey(GLFW.GLFW_KEY_V, false)
        // The cast takes 2 of the 10 runes placed in slot 8.
        assertEquals(8, runes())
        assertEquals(net.minecraft.block.Blocks.field_150348_b, game.serverWorld.func_180495_p(BlockPos(7100, 70, 7000)).func_177230_c())
        game.tick(6)
        // The bolt must both wound the zombie and set it on fire.
        assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP() && zombie.func_70027_ad())
        assertTrue(player.rsmc.skills.getSkill(Skills.MAGIC).totalExperience > xp)
        game.pressKey(GLFW.GLFW_KEY_V, false)
        assertEquals(8, runes(), "the spell is cooling down")

        // a staff (every staff carries its wood tag) casts the spell bound to the player
        for (p in listOf(player, game.clientPlayer)) listOf("lastAttack", "lastSpell_J7 Bolt").forEach { p.persistentData.func_74772_a(it, 0) }
        // The cooldown entries are cleared first, so this staff use is not blocked by the V cast
        // just made.
        hold(ItemStaff.getItem(ItemLibrary.item_staff, ItemLibrary.kit_wood_common))
        game.useItem(Hand.MAIN_HAND)
        assertEquals(6, runes())
    }
}
