/*
 * Writes plugin pack zips for the tests and checks that the plugin loaders read them: spells with
 * JS and Java scripts, and mob variants with skills and drops. Packs records every file it writes.
 * ContentPackTest calls removeAll after each test, which deletes those files and reloads every
 * loader, so later tests see no pack content. The tests load packs either through
 * PluginLoaders.load for all folders or through one loader alone. They then read the results
 * through MagicSpells, MobVariants and spawned mobs.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.MobVariants
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spells.MagicSpells
import com.teltavel.rsmc.plugins.MobPluginLoader
import com.teltavel.rsmc.plugins.PluginLoaders
import com.teltavel.rsmc.plugins.SpellPluginLoader
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.Skills
import java.io.File
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.minecraft.entity.EntityType
import net.minecraft.entity.item.ItemEntity
import net.minecraft.util.DamageSource
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** The packs the tests write into the plugin folders; each is removed (and its loader reloaded) after the test. */
object Packs {
    /**
     * Every zip written since the last removeAll, deleted by the next one.
     */
    private val written = mutableListOf<File>()

    fun write(dir: String, name: String, entries: Map<String, String>) {
        // Zips go to rsmc/plugins/<dir>/<name>. Parent folders are created first, and a file of
        // the same name is overwritten.
        val file = File("rsmc/plugins/$dir/$name").apply { parentFile.mkdirs() }
        // use closes the zip even if a write fails. Each entry's text is written as UTF-8 bytes,
        // the default of toByteArray.
        ZipOutputStream(file.outputStream()).use { zip ->
            entries.forEach { (entry, text) -> zip.putNextEntry(ZipEntry(entry)); zip.write(text.toByteArray()); zip.closeEntry() }
        }
        written += file
    }

    fun removeAll() {
        written.forEach { it.delete() }
        written.clear()
        // Reloading after the deletes makes the loaded content match the folders again.
        PluginLoaders.load()
    }

    /** A spell pack: "J7 Bolt" costs 2 air runes, flies, and its JS script deals 6 and sets the target alight; its Java script marks a block above the caster. */
    fun spells() = write("spells", "j7_spells.zip", mapOf(
        "pack.info" to """{"name": "j7", "dependencies": []}""",
        "spells.json" to """{"spells": [{"name": "J7 Bolt", "runes": [{"id": "rsmc:item_rune_air", "size": 2}],
            "requirements": [{"skill": "magic", "level": 1, "exp": 10}], "projectile": {"velocity": 1.0, "maxAge": 20},
            "scripts": [{"name": "j7bolt"}, {"name": "J7Marker"}]}]}""",
        "j7bolt.js" to """
            function onCombatEntity(caster, spell, target, world) { return 6; }
            function onImpactEntity(caster, spell, target, world) { target.setFire(3); return true; }""",
        "J7Marker.java" to """
            import com.teltavel.rsmc.scripting.*;
            public class J7Marker extends com.teltavel.rsmc.scripts.SpellScript {
                @Override public void onSpellCast(EntityWrapper caster, WorldWrapper world) {
                    world.setBlock((int) Math.floor(caster.getX()), 70, (int) Math.floor(caster.getZ()), "minecraft:stone");
                }
            }"""))

    /** A mob pack: zombies become "j7_brute" with Defence 40 and Constitution 14, dropping 7 gold coins and 2 air runes. */
    fun mobs() = write("mobs", "j7_mobs.zip", mapOf("mobs.json" to """{
        "tables": [{"name": "j7_loot", "dropAll": true, "items": [
            {"item": {"id": "rsmc:item_gold_coin"}, "weight": 1, "min": 7, "max": 7},
            {"item": {"id": "rsmc:item_rune_air"}, "weight": 1, "min": 2, "max": 2}]}],
        "variants": [{"name": "j7_brute", "entity": "minecraft:zombie", "weight": 1, "skills": [{"skill": "defence", "level": 40}, {"skill": "constitution", "level": 14}], "drops": ["j7_loot"]}]}"""))
}

/** J25 content packs and J27 mob variants and drops. */
class ContentPackTest {
    private val game = Game.game
    private val player = game.serverPlayer

    @AfterEach
    fun cleanUp() = Packs.removeAll()

    @Test
    fun `packs in the plugin folders load at setup, run their scripts and reach the client at login`() {
        Packs.spells()
        Packs.mobs()
        // the JVM's class path need not hold the mod (exec:java, Forge's mod jars): a pack's Java script compiles without it
        val classPath = System.setProperty("java.class.path", "")
        try {
            PluginLoaders.load()
            // Posting the login event is what sends the packs' content to the client.
            MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(player))
        } finally {
            System.setProperty("java.class.path", classPath)
        }
        // The player moves to x and z 7300.5, so the Java script's floor of the caster's position
        // puts its stone at 7300, 70, 7300.
        player.func_70107_b(7300.5, 64.0, 7300.5)
        val bolt = MagicSpells.getSpell("J7 Bolt")!!
        val (me, world) = player.getWrapped() to WorldWrapper(game.serverWorld)
        // The player stands in as caster and target, and the JS onCombatEntity's return of 6 comes
        // back as 6f.
        assertEquals(6f, bolt.onCombatEntity(me, me, me, world))
        bolt.onSpellCast(me, world)
        assertEquals("minecraft:stone", world.getBlockName(7300, 70, 7300))
        // a script sees a zombie as hostile and a villager as not
        assertEquals(listOf(true, false), listOf(EntityType.field_200725_aD, EntityType.field_200756_av).map { it.func_200721_a(game.serverWorld)!!.getWrapped().isHostile })
        // With j7_brute loaded, a zombie's variant is expected to carry Defence 40.
        assertEquals(40, MobVariants.getVariant(EntityType.field_200725_aD, Random()).skills.getSkill(Skills.DEFENCE).currentLevel)
    }

    @Test
    fun `a broken pack is skipped and the others still load`() {
        Packs.spells()
        // This pack's only spell has no runes, requirements or scripts and must not load.
        Packs.write("spells", "j7_broken.zip", mapOf("spells.json" to """{"spells": [{"name": "J7 Broken"}]}"""))
        // This file is not a zip and is not tracked by Packs, so the finally below deletes it.
        File("rsmc/plugins/spells/j7_notazip.zip").writeText("not a zip")
        try {
            // Only the spells folder is loaded, and J7 Bolt must still load beside the two bad
            // packs.
            SpellPluginLoader.load()
        } finally {
            File("rsmc/plugins/spells/j7_notazip.zip").delete()
        }
        assertNotNull(MagicSpells.getSpell("J7 Bolt"))
        assertNull(MagicSpells.getSpell("J7 Broken"))
    }

    @Test
    fun `a mob gets its variant's skills and drops, coins go to the purse, and NPCs are not hurt`() {
        Packs.mobs()
        MobPluginLoader.load()
        val world = game.serverWorld
        // Both player objects stand at 7200.5, 64, 7200.5, one block from where the zombie spawns.
        for (p in listOf(player, game.clientPlayer)) p.func_70012_b(7200.5, 64.0, 7200.5, 0f, 0f)
        player.field_71071_by.func_174888_l()
        val zombie = EntityType.field_200725_aD.func_200721_a(world)!!
        zombie.func_70107_b(7200.5, 64.0, 7201.5)
        game.spawnMob(zombie)
        assertEquals(40, zombie.rsmc.skills.getSkill(Skills.DEFENCE).currentLevel)
        // Constitution 14 gives 140, ten health per level.
        assertEquals(140f, zombie.func_110138_aP()) // Constitution 14

        val coins = player.rsmc.goldPieces
        zombie.func_70097_a(DamageSource.field_76377_j, 1000f)
        // Item entities within 1.0 of the dead zombie, by the squared distance check, are
        // collected as item and count pairs.
        val drops = world.entities.filterIsInstance<ItemEntity>().filter { it.func_70068_e(zombie) < 1.0 }.map { it.func_92059_d().func_77973_b() to it.func_92059_d().func_190916_E() }
        // dropAll gives both table entries, each at its fixed count where min equals max.
        assertEquals(setOf(ItemLibrary.item_gold_coin to 7, ItemLibrary.kit_air.rune to 2), drops.toSet())
        // After one tick the 7 coins have gone to the purse as gold pieces, and the 2 air runes
        // are in the first 36 inventory slots.
        game.tick()
        assertEquals(coins + 7, player.rsmc.goldPieces)
        assertEquals(2, (0 until 36).sumOf { player.field_71071_by.func_70301_a(it).let { s -> if (s.func_77973_b() === ItemLibrary.kit_air.rune) s.func_190916_E() else 0 } })

        val villager = EntityType.field_200756_av.func_200721_a(world)!!
        villager.func_70107_b(7201.5, 64.0, 7200.5)
        world.func_217376_c(villager)
        // Attacking an NPC must not hurt it, so the villager keeps full health.
        game.attack(villager)
        assertEquals(villager.func_110138_aP(), villager.func_110143_aJ())
        villager.func_70106_y()
    }
}
