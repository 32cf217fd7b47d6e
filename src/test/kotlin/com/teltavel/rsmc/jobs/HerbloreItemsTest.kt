/*
 * Tests herb cleaning, juicing, vial filling and potions through useItem, rightClickBlock,
 * placeBlock and tick. Each test sets up items and levels through Game.player, and the AfterEach
 * hook calls it with nothing after every test. The items go to consecutive slots, which the slot
 * switching and take(4) checks rely on. Results are read on the server player, with a few checks
 * that the client side agrees.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.makePotion
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.herblore.effects.POTION_EFFECT_COOKING
import com.teltavel.rsmc.skill.herblore.effects.POTION_EFFECT_GROW_PLANT
import net.minecraft.block.Blocks
import net.minecraft.command.arguments.EntityAnchorArgument
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test

/** J13 herb cleaning, fruit juicing and vial filling, J14 potions, through the host's item uses (blocks at x 2020-2039). */
class HerbloreItemsTest {
    private val game = Game.game
    private val server get() = game.serverPlayer

    /**
     * Passes items and levels through to Game.player unchanged.
     */
    private fun player(vararg items: ItemStack, levels: Map<SkillBase, Int> = emptyMap()) = Game.player(*items, levels = levels)

    @AfterEach
    fun emptyHands() = player()

    private fun xp(skill: SkillBase) = server.rsmc.skills.getSkill(skill).totalExperience
    private fun count(item: Item) = server.field_71071_by.field_70462_a.filter { it.func_77973_b() == item }.sumOf { it.func_190916_E() }
    private fun place(pos: BlockPos, block: net.minecraft.block.Block) = game.serverWorld.func_175656_a(pos, block.func_176223_P())

    @Test
    fun `J13 clean a grimy herb, juice a fruit with a water vial, fill empty vials at water`() {
        val guam = ItemLibrary.kit_guam
        // Two harvested guam at Herblore 10.
        player(ItemStack(guam.harvest, 2), levels = mapOf(Skills.HERBLORE to 10))
        val start = xp(Skills.HERBLORE)
        // One use cleans one herb, leaving one grimy and one clean.
        game.useItem(Hand.MAIN_HAND)
        assertEquals(1, count(guam.harvest))
        assertEquals(1, count(guam.clean))
        assertEquals(guam.experience, xp(Skills.HERBLORE) - start, 1e-9)
        game.useItem(Hand.MAIN_HAND) // cooling down
        assertEquals(1, count(guam.harvest))

        val apple = ItemLibrary.kit_apple
        // The water vial sits in the second slot while the apple is held, so juicing takes the
        // water from elsewhere in the inventory.
        player(ItemStack(apple.harvest, 2), ItemStack(ItemLibrary.item_liquid_water), levels = mapOf(Skills.HERBLORE to 10))
        val juiceStart = xp(Skills.HERBLORE)
        game.useItem(Hand.MAIN_HAND)
        assertEquals(1, count(apple.harvest))
        // The water vial is used up and becomes the juice.
        assertEquals(0, count(ItemLibrary.item_liquid_water))
        assertEquals(1, count(apple.liquid))
        assertEquals(apple.experience, xp(Skills.HERBLORE) - juiceStart, 1e-9)

        // The water is two blocks ahead of where the players stand.
        val water = BlockPos(2020, 63, 2)
        place(water, Blocks.field_150355_j)
        player(ItemStack(ItemLibrary.item_empty_vial, 3))
        // Both players stand at the same spot and look at the centre of the water block, so the
        // client and the server aim the use at the same block.
        for (p in listOf(game.clientPlayer, server)) {
            p.func_70107_b(2020.5, 64.0, 0.5)
            p.func_200602_a(EntityAnchorArgument.Type.EYES, Vec3d(2020.5, 63.5, 2.5))
        }
        game.useItem(Hand.MAIN_HAND)
        // One use fills all three empty vials.
        assertEquals(ItemStack(ItemLibrary.item_liquid_water, 3).toString(), server.func_184614_ca().toString())
        assertTrue(game.serverWorld.func_180495_p(water).func_196958_f()) // the source is taken up, as a bucket does
    }

    @Test
    fun `J14 drink a skill potion (boost, one dose less) and pour a grow potion on a planted crop`() {
        // A two-dose cooking potion. As the expected 46 below shows, 2 is its fixed boost and 0.1
        // its share of the level.
        val potion = makePotion(POTION_EFFECT_COOKING, 0, ItemLibrary.item_potion_2, 2, 0.1)
        player(potion, levels = mapOf(Skills.COOKING to 40))
        // Drinking takes time: after 31 ticks the two-dose potion is still held, and the 32nd tick
        // finishes it.
        game.useItem(Hand.MAIN_HAND)
        game.tick(31)
        assertEquals(ItemLibrary.item_potion_2, server.func_184614_ca().func_77973_b())
        game.tick()
        val cooking = server.rsmc.skills.getSkill(Skills.COOKING)
        assertEquals(46, cooking.effectiveLevel) // 40 * 0.1 + 2
        assertEquals(46, game.clientPlayer.rsmc.skills.getSkill(Skills.COOKING).effectiveLevel) // the client finishes the drink too
        // One dose is spent: the two-dose item becomes the one-dose item and keeps its effect
        // name.
        assertEquals(ItemLibrary.item_potion_1, server.func_184614_ca().func_77973_b())
        assertEquals("cooking", server.func_184614_ca().func_77978_p()!!.func_74779_i("effectName"))
        assertTrue(!server.func_184587_cr() && !game.clientPlayer.func_184587_cr())

        // plant an onion seed by burying it in a hole of dirt, then pour the potion on the crop
        val hole = BlockPos(2030, 64, 0)
        // Dirt fills the 3 by 3 floor and the ring around hole, leaving a one-block hole at hole
        // itself.
        for (x in -1..1) for (z in -1..1) {
            place(hole.func_177982_a(x, -1, z), Blocks.field_150346_d)
            if (x != 0 || z != 0) place(hole.func_177982_a(x, 0, z), Blocks.field_150346_d)
        }
        // The onion seed is dropped into the hole as an item entity.
        game.serverWorld.func_217376_c(ItemEntity(game.serverWorld, 2030.5, 64.1, 0.5, ItemStack(ItemLibrary.kit_onion.seed)))
        // Dirt goes in slot 0 and a one-dose grow potion in slot 1, with a fixed 2 and no share of
        // the level.
        player(ItemStack(Blocks.field_150346_d), makePotion(POTION_EFFECT_GROW_PLANT, 0, ItemLibrary.item_potion_1, 2, 0.0), levels = mapOf(Skills.FARMING to 1))
        // Placing dirt against the block under the hole fills the hole and buries the seed. The
        // crop then stands one block above hole.
        assertTrue(game.placeBlock(Hand.MAIN_HAND, hole.func_177977_b(), Direction.UP))
        val crop = hole.func_177984_a()
        // The cast fails unless a farming tile entity was created at the crop.
        val farming = game.serverWorld.func_175625_s(crop) as TileEntityFarming
        // Slot 1, the grow potion, becomes the held item.
        server.field_71071_by.field_70461_c = 1
        game.rightClickBlock(Hand.MAIN_HAND, crop, Direction.UP)
        assertEquals(160, farming.write(CompoundNBT()).func_74762_e("growthProgress")) // 4 s * 2 static potency
        // The one-dose potion turns into an empty vial after pouring.
        assertEquals(ItemLibrary.item_empty_vial, server.func_184614_ca().func_77973_b())
        // Removes the dirt and the crop around the hole.
        for (x in -1..1) for (z in -1..1) for (y in -1..1) place(hole.func_177982_a(x, y, z), Blocks.field_150350_a)
        player(levels = mapOf(Skills.COOKING to 40))
    }

    @Test
    fun `refusals - cleaning above the level, juicing without water, a vial at stone, a grow potion on stone or drunk`() {
        val potion = makePotion(POTION_EFFECT_GROW_PLANT, 0, ItemLibrary.item_potion_2, 2, 0.0)
        // Slots 0 to 3 hold ranarr, apple, empty vial and grow potion, in that order, at Herblore
        // 10.
        player(ItemStack(ItemLibrary.kit_ranarr.harvest), ItemStack(ItemLibrary.kit_apple.harvest), ItemStack(ItemLibrary.item_empty_vial), potion, levels = mapOf(Skills.HERBLORE to 10))
        val stone = BlockPos(2024, 63, 2)
        // The players look at stone, not water, so the vial has nothing to fill.
        place(stone, Blocks.field_150348_b)
        for (p in listOf(game.clientPlayer, server)) {
            p.func_70107_b(2024.5, 64.0, 0.5)
            p.func_200602_a(EntityAnchorArgument.Type.EYES, Vec3d(2024.5, 63.5, 2.5))
        }
        server.getReceivedMessages().clear()
        // Each slot is selected on both sides in turn and used once. The last use drinks the grow
        // potion, and the right-click after it pours it on stone.
        for (slot in 0..3) {
            for (p in listOf(game.clientPlayer, server)) p.field_71071_by.field_70461_c = slot
            game.useItem(Hand.MAIN_HAND)
        }
        game.rightClickBlock(Hand.MAIN_HAND, stone, Direction.UP)
        // 32 ticks, the drinking time seen above, let the drink finish.
        game.tick(32)
        val said = server.getReceivedMessages().map { it.string }
        assertTrue(said[0].endsWith("level of 32 to do that!"), "$said")
        // Only three messages come out of these five actions, so the other refusals say nothing.
        assertEquals(listOf("You need a vial of water to do that!", "That won't work on this!"), said.drop(1))
        val kept = listOf(ItemLibrary.kit_ranarr.harvest, ItemLibrary.kit_apple.harvest, ItemLibrary.item_empty_vial, ItemLibrary.item_potion_2)
        // All four items stay, and the potion still has both doses.
        assertEquals(kept, server.field_71071_by.field_70462_a.take(4).map { it.func_77973_b() })
        place(stone, Blocks.field_150350_a)
    }
}
