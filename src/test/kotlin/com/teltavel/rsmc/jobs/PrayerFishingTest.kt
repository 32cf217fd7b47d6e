/*
 * Tests prayer (scattering ashes, burying bones, searching nests) and fishing and eating through
 * useItem, placeBlock and tick. Each step sets the inventory and levels through Game.player and
 * reads results on the server player. Bones to bury are dropped as item entities into a one-block
 * dirt hole, and filling that hole with a placed dirt block triggers the burial. The fishing casts
 * clear the lastFishCatch cooldown on both players so repeated casts are allowed.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.SeedProvider
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.command.arguments.EntityAnchorArgument
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J21 prayer and nests, J22 fishing and food, through the host's item uses and block placing (blocks at x 2040-2059). */
class PrayerFishingTest {
    private val game = Game.game
    private val server get() = game.serverPlayer

    private fun player(vararg items: ItemStack, levels: Map<SkillBase, Int> = emptyMap()) = Game.player(*items, levels = levels)

    private fun xp(skill: SkillBase) = server.rsmc.skills.getSkill(skill).totalExperience
    private fun count(item: Item) = server.field_71071_by.field_70462_a.filter { it.func_77973_b() == item }.sumOf { it.func_190916_E() }
    private fun place(pos: BlockPos, block: net.minecraft.block.Block) = game.serverWorld.func_175656_a(pos, block.func_176223_P())

    @Test
    fun `J21 scatter ashes, bury bones under dirt, search a bird nest`() {
        // Two stacks of ashes, 2 held and 3 in the next slot, at Prayer 32.
        player(ItemStack(ItemLibrary.item_ashes_impious, 2), ItemStack(ItemLibrary.item_ashes_impious, 3), levels = mapOf(Skills.PRAYER to 32))
        val start = xp(Skills.PRAYER)
        game.useItem(Hand.MAIN_HAND)
        assertEquals(1, count(ItemLibrary.item_ashes_impious)) // 1 + 32 / 10, past the 2 held
        // Four ashes were scattered, 2 from the held stack and 2 from the next, at 4.0 experience
        // each.
        assertEquals(4 * 4.0, xp(Skills.PRAYER) - start, 1e-9)

        val hole = BlockPos(2040, 64, 0)
        // Dirt floor under a 3 by 3 area and a dirt ring around hole, leaving the one-block hole
        // for the bones.
        for (x in -1..1) for (z in -1..1) {
            place(hole.func_177982_a(x, -1, z), Blocks.field_150346_d)
            if (x != 0 || z != 0) place(hole.func_177982_a(x, 0, z), Blocks.field_150346_d)
        }
        // Three bones are dropped into the hole as an item entity.
        val bones = ItemEntity(game.serverWorld, 2040.5, 64.1, 0.5, ItemStack(ItemLibrary.item_bones_common, 3))
        game.serverWorld.func_217376_c(bones)
        player(ItemStack(Blocks.field_150346_d), levels = mapOf(Skills.PRAYER to 15))
        val buryStart = xp(Skills.PRAYER)
        assertTrue(game.placeBlock(Hand.MAIN_HAND, hole.func_177977_b(), Direction.UP))
        // At Prayer 15 two of the three bones are buried, 4.5 experience each, and one stays in
        // the entity.
        assertEquals(1, bones.func_92059_d().func_190916_E())
        assertEquals(2 * 4.5, xp(Skills.PRAYER) - buryStart, 1e-9)
        // The leftover bone entity and the dirt are removed.
        bones.func_70106_y()
        for (x in -1..1) for (z in -1..1) for (y in -1..0) place(hole.func_177982_a(x, y, z), Blocks.field_150350_a)

        player(ItemStack(ItemLibrary.item_seed_nest, 2))
        // Searching one of two nests leaves one seed nest and one empty nest.
        game.useItem(Hand.MAIN_HAND)
        assertEquals(1, count(ItemLibrary.item_seed_nest))
        assertEquals(1, count(ItemLibrary.item_empty_nest))
        // Collects the seed of every crop, herb, berry, fruit and wood kit. The cast throws if any
        // of these kits is not a SeedProvider.
        val seeds = (ItemLibrary.cropKits + ItemLibrary.herbKits + ItemLibrary.berryKits + ItemLibrary.fruitKits + ItemLibrary.woodKits).map { (it as SeedProvider).seed }
        // The search gives exactly one of those seeds.
        assertEquals(1, server.field_71071_by.field_70462_a.count { it.func_77973_b() in seeds })
    }

    @Test
    fun `J22 fish with a cage at water until a catch, eat food to heal`() {
        val water = BlockPos(2050, 63, 2)
        place(water, Blocks.field_150355_j)
        // The players look at water from two blocks away, holding a cage at Fishing 1.
        player(ItemStack(ItemLibrary.item_fishing_cage), levels = mapOf(Skills.FISHING to 1))
        for (p in listOf(game.clientPlayer, server)) {
            p.func_70107_b(2050.5, 64.0, 0.5)
            p.func_200602_a(EntityAnchorArgument.Type.EYES, Vec3d(2050.5, 63.5, 2.5))
        }
        val start = xp(Skills.FISHING)
        var casts = 0
        // At most 100 casts, stopping at the first crayfish. The cooldown key is removed on both
        // sides before each cast.
        while (count(ItemLibrary.kit_crayfish.raw) == 0 && casts++ < 100) {
            for (p in listOf(game.clientPlayer, server)) p.persistentData.func_82580_o("lastFishCatch")
            game.useItem(Hand.MAIN_HAND)
        }
        assertEquals(1, count(ItemLibrary.kit_crayfish.raw)) // the only catch for a cage outside the oceans
        // One crayfish gives 10.0 experience.
        assertEquals(10.0, xp(Skills.FISHING) - start, 1e-9)
        // Fishing leaves the water block in place.
        assertEquals(Blocks.field_150355_j, game.serverWorld.func_180495_p(water).func_177230_c())
        place(water, Blocks.field_150350_a)

        val food = ItemLibrary.kit_crayfish.cooked
        player(ItemStack(food, 2))
        // Health is set to 5 before eating.
        server.func_70606_j(5.0f)
        game.useItem(Hand.MAIN_HAND)
        // Eating takes 20 ticks: after 19 the food is still whole, and the 20th eats one.
        game.tick(19)
        assertEquals(2, count(food)) // still eating
        game.tick()
        assertEquals(server.func_110138_aP(), server.func_110143_aJ()) // heals 30, up to the maximum
        assertEquals(1, count(food))
    }

    @Test
    fun `refusals - no burial under stone or outside a hole, no catch with the wrong tool, ashes cooling down`() {
        // Two holes. The second will have its east side open.
        val holes = listOf(BlockPos(2044, 64, 0), BlockPos(2048, 64, 0))
        for (hole in holes) for (x in -1..1) for (z in -1..1) {
            place(hole.func_177982_a(x, -1, z), Blocks.field_150346_d)
            // The ring is full around the first hole. Around the second, the x+1 column is
            // skipped, which leaves the east side without a wall.
            if ((x != 0 || z != 0) && (hole == holes[0] || x != 1)) place(hole.func_177982_a(x, 0, z), Blocks.field_150346_d)
        }
        val bones = holes.map { ItemEntity(game.serverWorld, it.x + 0.5, 64.1, 0.5, ItemStack(ItemLibrary.item_bones_common, 3)) }
        bones.forEach { game.serverWorld.func_217376_c(it) }
        // Stone is in slot 0 and dirt in slot 1.
        player(ItemStack(Blocks.field_150348_b), ItemStack(Blocks.field_150346_d), levels = mapOf(Skills.PRAYER to 15))
        val start = xp(Skills.PRAYER)
        assertTrue(game.placeBlock(Hand.MAIN_HAND, holes[0].func_177977_b(), Direction.UP)) // stone is no soft ground
        server.field_71071_by.field_70461_c = 1
        assertTrue(game.placeBlock(Hand.MAIN_HAND, holes[1].func_177977_b(), Direction.UP)) // the east side is open
        // Neither stack of bones was buried, and no experience was gained.
        assertEquals(listOf(3, 3), bones.map { it.func_92059_d().func_190916_E() })
        assertEquals(start, xp(Skills.PRAYER))
        bones.forEach { it.func_70106_y() }
        for (hole in holes) for (x in -1..1) for (z in -1..1) for (y in -1..0) place(hole.func_177982_a(x, y, z), Blocks.field_150350_a)

        val water = BlockPos(2052, 63, 2)
        place(water, Blocks.field_150355_j)
        // A small net at Fishing 99, so the level cannot be what refuses the cast.
        player(ItemStack(ItemLibrary.item_fishing_small_net), levels = mapOf(Skills.FISHING to 99))
        for (p in listOf(game.clientPlayer, server)) {
            p.func_70107_b(2052.5, 64.0, 0.5)
            p.func_200602_a(EntityAnchorArgument.Type.EYES, Vec3d(2052.5, 63.5, 2.5))
        }
        server.getReceivedMessages().clear()
        game.useItem(Hand.MAIN_HAND) // a small net catches only ocean fish
        assertEquals(listOf("You cannot use that here"), server.getReceivedMessages().map { it.string })
        // lastFishCatch reads 0, so the refused cast set no cooldown.
        assertEquals(0L, server.persistentData.func_74763_f("lastFishCatch"))
        place(water, Blocks.field_150350_a)

        player(ItemStack(ItemLibrary.item_ashes_impious, 5), levels = mapOf(Skills.PRAYER to 1))
        // At Prayer 1 a use scatters 1 + 1 / 10 = 1 ash. The second use falls in the cooldown, so
        // 5 - 1 = 4 remain.
        repeat(2) { game.useItem(Hand.MAIN_HAND) }
        assertEquals(4, count(ItemLibrary.item_ashes_impious))
    }
}
