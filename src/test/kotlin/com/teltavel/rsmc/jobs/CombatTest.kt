/*
 * Tests melee between the server player and zombies, and the charm effects on those hits, with
 * each hit roll forced by seeding the attacker's random. Before each test, reset wipes the
 * inventory and worn equipment, sets every skill level to 0, clears the stored lastAttack time and
 * puts the player at a fixed spot. zombie() places each mob one block away and records it, so
 * removeMobs can remove it on server and client after the test. roll finds a seed whose first
 * nextDouble meets a condition and sets it on the attacker, and damage replays that seed to
 * predict the damage roll. Both helpers therefore depend on combat drawing the hit roll first and
 * the damage second from the attacker's rng.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import com.teltavel.rsmc.magic.charms.Charms
import com.teltavel.rsmc.skill.Skills
import java.util.Random
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** J29 combat and J16 charm effects: the player and a zombie hit each other; charms worn in the neck and hand slots act on the hits. */
class CombatTest {
    private val game = Game.game
    private val player = game.serverPlayer
    /**
     * This is a getter, so each read fetches the equipment inventory from the player's current
     * data rather than a value captured at construction.
     */
    private val worn get() = player.rsmc.equipment.inventory
    /**
     * Holds every zombie spawned during a test, so removeMobs can remove it.
     */
    private val mobs = ArrayList<ZombieEntity>()

    /**
     * Runs before each test so no held weapon, worn charm or skill level carries over. Each test
     * then sets only the levels it needs.
     */
    @BeforeEach
    fun reset() {
        player.field_71071_by.func_174888_l()
        worn.func_174888_l()
        Skills.skills.forEach { player.rsmc.skills.getSkill(it).currentLevel = 0 }
        // lastAttack holds the time of the last swing. Removing it lets the first attack of a test
        // go through without waiting for the weapon's attack time.
        player.persistentData.remove("lastAttack")
        // The player stands at the same spot in every test, with zombies placed one block east at
        // x 5001.5.
        player.setPositionAndUpdate(5000.5, 64.0, 0.5)
    }

    @AfterEach
    fun removeMobs() {
        // Removes each zombie on the server and its client-world copy, found by entity id. The
        // client copy may be absent, hence the safe call.
        mobs.forEach { it.remove(); game.clientWorld.func_73045_a(it.entityId)?.remove() }
        // Clears lastAttack on both player objects, then runs one game tick.
        listOf(player, game.clientPlayer).forEach { it.persistentData.remove("lastAttack") }
        game.tick()
    }

    /** A zombie with 100 health and no skills, beside the player. */
    private fun zombie() = ZombieEntity(EntityType.field_200725_aD, game.serverWorld).also {
        it.setPosition(5001.5, 64.0, 0.5)
        mobs.add(game.spawn(it))
        // The zombie's levels are set to 0, so the tests can rely on a zombie max hit of 13, as in
        // the Phoenix test.
        Skills.skills.forEach { s -> it.rsmc.skills.getSkill(s).currentLevel = 0 }
        // Max health is raised to 100 before health is set, because health is clamped to the max
        // health attribute.
        it.getAttribute(SharedMonsterAttributes.MAX_HEALTH).func_111128_a(100.0)
        it.health = 100f
    }

    /** Seeds the attacker's random so its hit roll is [roll] (a hit lands when the roll is at most the hit chance). */
    private fun roll(attacker: LivingEntity, roll: (Double) -> Boolean): Long {
        // Scans seeds 0..100000 for the first whose fresh Random gives a first nextDouble that
        // passes the condition; first throws if none does. For example, roll(player) { it > 0.9 }
        // picks a seed whose first draw exceeds 0.9, which forces a miss.
        val seed = (0L..100_000L).first { roll(Random(it).nextDouble()) }
        // lastAttack is cleared so the attack is not refused for following too soon after the
        // previous one.
        attacker.persistentData.remove("lastAttack")
        // The same seed reproduces the draw only if the attacker's rng is a java.util.Random and
        // the hit roll is its next draw.
        attacker.rng.setSeed(seed)
        return seed
    }

    /** The damage the seeded attacker rolls after its hit roll: 1..maxHit. */
    private fun damage(seed: Long, maxHit: Int) = Random(seed).also { it.nextDouble() }.nextInt(maxHit) + 1f

    /**
     * Builds a gold item set with a diamond that carries the given charm, as the charm tests wear
     * or hold it.
     */
    private fun charmed(item: Item, charm: CharmBase) =
        ItemJewelry.getItem(item, ItemLibrary.kit_gold, ItemLibrary.kit_diamond).also { Charms.setCharm(it, Charm(ItemLibrary.kit_diamond, charm)) }

    @Test
    fun `a player hits a mob for damage by Strength and the sword's stats, a miss is cancelled, and XP is split by fighting style`() {
        player.rsmc.skills.getSkill(Skills.STRENGTH).currentLevel = 10
        player.setHeldItem(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_bronze.sword))
        val mob = zombie()

        // A first draw above 0.9 misses. The miss still leaves Attack at 1 XP, as checked below,
        // and the zombie's health at 100.
        roll(player) { it > 0.9 }
        assertFalse(game.attack(mob))
        assertEquals(100f, mob.health)
        assertEquals(1.0, player.rsmc.skills.getSkill(Skills.ATTACK).totalExperience)

        // A draw below 0.2 hits, and the seed is kept so damage() can replay the damage roll.
        val seed = roll(player) { it < 0.2 }
        assertTrue(game.attack(mob))
        // base 8 + Strength 10 = 18; the bronze sword's Strength 5 gives a max hit of 5 + 18 + 18 * 5 / 32 = 25
        val dealt = damage(seed, 25)
        assertEquals(100f - dealt, mob.health)
        // 0.4 XP per damage: a third to Constitution, and the controlled style gives a third each to Attack, Strength, Defence
        val third = dealt * 0.4 / 3
        // Each skill is expected at 1 plus its third. For example, a 10 damage hit gives 4 XP,
        // which is 1.333 for each skill.
        assertEquals(1 + third, player.rsmc.skills.getSkill(Skills.ATTACK).totalExperience, 1e-4)
        assertEquals(1 + third, player.rsmc.skills.getSkill(Skills.DEFENCE).totalExperience, 1e-4)
        assertEquals(1 + third, player.rsmc.skills.getSkill(Skills.CONSTITUTION).totalExperience, 1e-4)
    }

    @Test
    fun `a weapon above the player's Attack level is refused, and attacks wait for the weapon's own attack time`() {
        // The steel hammer needs Attack 20, as the refusal message says, and the player's Attack
        // is 0 after reset.
        player.setHeldItem(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_steel.hammer))
        val mob = zombie()
        roll(player) { it < 0.2 }
        assertFalse(game.attack(mob))
        assertEquals(100f, mob.health)
        // The refusal is read from the last chat message the client player received.
        assertTrue(game.clientPlayer.receivedMessages.last().string.endsWith("level of 20 to do that!"))

        player.rsmc.skills.getSkill(Skills.ATTACK).currentLevel = 20
        roll(player) { it < 0.2 }
        assertTrue(game.attack(mob))
        val health = mob.health
        roll(player) { it < 0.2 }
        // A lastAttack of now makes the next swing too soon, so it is refused and health stays
        // put.
        player.persistentData.putLong("lastAttack", System.currentTimeMillis())
        assertFalse(game.attack(mob))
        assertEquals(health, mob.health)
        // the steel hammer swings every 1800 ms, sooner than the 2400 ms of an empty hand
        player.persistentData.putLong("lastAttack", System.currentTimeMillis() - 2000)
        // 2000 ms since the last swing is past the hammer's 1800 ms, so this attack lands with the
        // roll set below 0.2.
        assertTrue(game.attack(mob))
    }

    @Test
    fun `a Phoenix charm at the neck heals its wearer instead of a near-fatal hit, and two charms of one base cancel out`() {
        // Constitution 10 gives the 100 health from which the 20% threshold below is taken.
        player.rsmc.skills.getSkill(Skills.CONSTITUTION).currentLevel = 10
        worn.neck = charmed(ItemLibrary.item_necklace, Charms.charm_phoenix)
        val mob = zombie()
        // At 15 health, any zombie hit of 1..13 leaves at most 14, which is under 20 of 100, so
        // every hit counts as near-fatal.
        player.health = 15f
        roll(mob) { it < 0.2 }
        assertTrue(mob.func_70652_k(player))
        // the hit (1..13 from a zombie with no Strength) would leave at most 20% of 100: it is cancelled and 30 healed
        assertEquals(45f, player.health)
        assertEquals("Your Phoenix charm melts away as it heals you...", player.receivedMessages.last().string)
        // The Phoenix charm is used up and the neck slot is emptied.
        assertTrue(worn.neck.isEmpty)

        // Two Phoenix charms of one base, at the neck and in the hand, cancel out, so the next hit
        // lands normally.
        worn.neck = charmed(ItemLibrary.item_necklace, Charms.charm_phoenix)
        worn.hand = charmed(ItemLibrary.item_ring, Charms.charm_phoenix)
        player.health = 15f
        val seed = roll(mob) { it < 0.2 }
        assertTrue(mob.func_70652_k(player))
        // A zombie with Strength 0 has a max hit of 13, so the expected damage replays the seed
        // with damage(seed, 13).
        assertEquals(15f - damage(seed, 13), player.health)
        // The neck item is left undamaged because the cancelled charm did not act.
        assertEquals(0, worn.neck.damage)
    }

    @Test
    fun `a Homeport charm leaves a player without a bed in place`() {
        // Without a bed spawn point, Homeport has nowhere to send the player.
        player.setSpawnPoint(null, false, player.dimension)
        player.func_184611_a(Hand.MAIN_HAND, charmed(ItemLibrary.item_ring, Charms.charm_homeport))
        val at = player.position
        // Using the ring returns PASS and the player's position is unchanged.
        assertEquals(ActionResultType.PASS, game.useItem(Hand.MAIN_HAND).func_188397_a())
        assertEquals(at, player.position)
    }

    @Test
    fun `a Life charm sends a wearer without a bed to the world spawn instead of a near-fatal hit`() {
        player.rsmc.skills.getSkill(Skills.CONSTITUTION).currentLevel = 10
        player.setSpawnPoint(null, false, player.dimension)
        worn.hand = charmed(ItemLibrary.item_ring, Charms.charm_life)
        val mob = zombie()
        player.health = 15f
        roll(mob) { it < 0.2 }
        // The Life charm cancels the hit (health stays at 15), sends the player to the world spawn
        // and is used up from the hand slot.
        assertTrue(mob.func_70652_k(player))
        assertEquals(15f, player.health)
        assertEquals(game.serverWorld.spawnPoint, player.position)
        assertTrue(worn.hand.isEmpty)
    }
}
