/*
 * Tests skill levelling, the skills and guide screens, the recipe guide layout and the equipment
 * screen. setLevel writes a level for both players that game.player returns for true and for
 * false, so the client-side screen code sees the same levels the server checks. The tests drive
 * real inputs: item use, the R and G keys, mouse clicks at computed screen positions and container
 * slot clicks. Each result is then asserted on both sides wherever both are affected.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyles
import com.teltavel.rsmc.skill.guide.RecipeGuide
import net.minecraft.client.Minecraft
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

/** J28 skills and J30 equipment, from XP gains, keys R and G, and clicks in their screens. */
class SkillsEquipmentTest {
    private val game = Game.game
    private val mc = Minecraft.func_71410_x()
    private val sides = listOf(true, false)

    private fun setLevel(skill: SkillBase, level: Int) = sides.forEach { game.player(it).rsmc.skills[skill].currentLevel = level }
    /**
     * Counts firework rockets in the server world; the tests compare the count before and after a
     * level-up.
     */
    private fun rockets() = game.serverWorld.entities.count { it is FireworkRocketEntity }

    @Test
    fun `scattering ashes levels Prayer up with rockets and a milestone, and a potion boost decays back`() {
        val player = game.serverPlayer
        // Zeroing every skill and then setting Attack to 48 fixes the starting total level that
        // the ash XP is measured against.
        Skills.skills.forEach { setLevel(it, 0) }
        setLevel(Skills.ATTACK, 48)
        // lastAshScatter and lastPotion are set to 0 so both item uses in this test can run right
        // away.
        sides.forEach { game.player(it).persistentData.apply { putLong("lastAshScatter", 0); putLong("lastPotion", 0) } }
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(Game.item("item_ashes_infernal"), 2))
        val rocketsBefore = rockets()
        val messages = player.receivedMessages.size

        game.useItem(Hand.MAIN_HAND)
        // 62.5 XP takes Prayer from level 0 to 2, and the total level from 48 to 50
        sides.forEach { assertEquals(2, game.player(it).rsmc.skills[Skills.PRAYER].currentLevel) }
        val said = player.receivedMessages.drop(messages).map { it.string }
        assertTrue(said.any { it.startsWith("Congratulations! You've reached level 2 ") }, said.toString())
        assertTrue("Congratulations! You've reached a total level 50!" in said, said.toString())
        assertEquals(rocketsBefore + 4, rockets())

        setLevel(Skills.WOODCUTTING, 10)
        val potion = ItemStack(Game.item("item_potion_4"))
        // The potion's tag names the skill and a static potency of 2, which must lift Woodcutting
        // from 10 to an effective 12.
        potion.orCreateTag.apply { putString("effectName", "woodcutting"); putInt("staticPotency", 2) }
        player.func_184611_a(Hand.MAIN_HAND, potion)
        game.useItem(Hand.MAIN_HAND)
        game.tick(32)
        val woodcutting = player.rsmc.skills[Skills.WOODCUTTING]
        assertEquals(12, woodcutting.effectiveLevel)
        // one step back each game minute
        game.tick(2400)
        // 2400 ticks are two game minutes at 20 ticks a second, which is two steps back from 12 to
        // 10.
        assertEquals(10, woodcutting.effectiveLevel)
    }

    @Test
    fun `XP that lands exactly on a level's threshold reaches that level`() {
        setLevel(Skills.MINING, 0)
        val mining = game.serverPlayer.rsmc.skills[Skills.MINING]
        // level 4 needs 5 x 4 x 4 x 4 = 320 XP, and level 0 is set as 1 XP
        mining.addXP(319.0, game.serverPlayer)
        assertEquals(4, mining.currentLevel)
    }

    @Test
    fun `R opens the skills screen, left-click opens a skill's guide and right-click tracks it on both sides`() {
        // Right-click toggles tracking, so Woodcutting is untracked first on any side where an
        // earlier run left it tracked.
        sides.forEach { side -> game.player(side).rsmc.skills.let { if (it.trackedSkills.any { s -> s.skillBase == Skills.WOODCUTTING }) it.toggleTracked(Skills.WOODCUTTING) } }
        game.pressKey(GLFW.GLFW_KEY_R, false)
        val screen = mc.field_71462_r as ScreenSkills
        // woodcutting sits in column 1, row 4 of the grid
        val x = (screen.width - 122) / 2 + 8 + 36 + 5.0
        val y = (screen.height - 213) / 2 + 18 + 18 * 4 + 5.0
        // The screen is rendered once with the mouse at the target point before the clicks are
        // tested.
        screen.render(x.toInt(), y.toInt(), 0f)

        // Button 1 (right) toggles tracking, which both sides must show; button 0 (left) then
        // opens the skill's guide.
        assertTrue(screen.mouseClicked(x, y, 1))
        sides.forEach { side -> assertTrue(game.player(side).rsmc.skills.trackedSkills.any { it.skillBase == Skills.WOODCUTTING }) }
        assertTrue(screen.mouseClicked(x, y, 0))
        val guide = mc.field_71462_r as ScreenSkillGuide
        assertEquals(Skills.WOODCUTTING, guide.skill.skillBase)
        // The guide is rendered once to check that it draws, then closed.
        guide.render(0, 0, 0f)
        game.closeScreen()
    }

    @Test
    fun `a recipe guide lays its grid out as wide and tall as the recipe`() {
        val iron = ItemLibrary.kit_iron
        // the sword's bar, bar, stick column is one wide and three tall
        val grid = Skills.SMITHING.skillGuide.allGuides.filterIsInstance<RecipeGuide>().map { it.tooltip.items[1] as TooltipItemStacks }
            .first { it.stacks.map { s -> s.func_77973_b() } == listOf(iron.bar, iron.bar, Items.field_151055_y) }
        // One column of three 18-pixel cells gives a width of 18 and a height of 3 × 18 = 54.
        assertEquals(18 to 54, grid.width to grid.height)
    }

    @Test
    fun `G opens the equipment screen, gloves above the Defence level are refused, then worn, and the style button cycles`() {
        val gauntlets = Game.item("item_gauntlets_steel")
        setLevel(Skills.DEFENCE, 1)
        sides.forEach { game.player(it).rsmc.equipment.inventory.func_174888_l() }
        game.serverPlayer.field_71071_by.func_174888_l()
        // The equipment and the inventory are emptied first, so the gauntlets in inventory slot 9
        // are the only item in play.
        game.serverPlayer.field_71071_by.func_70299_a(9, ItemStack(gauntlets))
        game.pressKey(GLFW.GLFW_KEY_G, false)
        val screen = mc.field_71462_r as ScreenEquipment

        // container slot 11 is inventory slot 9, slot 1 the gloves slot; steel needs Defence 30
        game.clickSlot(11, 0, ClickType.PICKUP)
        // At Defence 1 the gloves slot refuses the steel gauntlets, which stay on the cursor.
        game.clickSlot(1, 0, ClickType.PICKUP)
        assertTrue(game.serverPlayer.rsmc.equipment.inventory.gloves.func_190926_b())
        // The refused gauntlets go back to slot 11 before the level is raised to 30 and the move
        // is retried.
        game.clickSlot(11, 0, ClickType.PICKUP)
        setLevel(Skills.DEFENCE, 30)
        game.clickSlot(11, 0, ClickType.PICKUP)
        game.clickSlot(1, 0, ClickType.PICKUP)
        sides.forEach { assertEquals(gauntlets, game.player(it).rsmc.equipment.inventory.gloves.func_77973_b()) }
        screen.render(0, 0, 0f)

        // Slot 48 is the fighting-style button. One click moves both sides from controlled to the
        // next style, and the cursor must stay empty.
        game.clickSlot(48, 0, ClickType.PICKUP)
        sides.forEach { assertEquals(FightingStyles.controlled.cycle(1), game.player(it).rsmc.equipment.fightingStyle) }
        assertTrue(game.serverPlayer.field_71071_by.func_70445_o().func_190926_b())

        // the cape slot shares index 0 with the selected first hotbar slot, and still shift-clicks out
        game.serverPlayer.field_71071_by.field_70461_c = 0
        game.serverPlayer.rsmc.equipment.inventory.func_70299_a(0, ItemStack(Game.item("item_platecape_steel")))
        // Shift-clicking slot 0 must empty the cape slot, even though the selected hotbar slot
        // also has index 0.
        game.clickSlot(0, 0, ClickType.QUICK_MOVE)
        assertTrue(game.serverPlayer.rsmc.equipment.inventory.cape.func_190926_b())
        game.closeScreen()
    }
}
