/*
 * Tests item tooltips, item values, the overlay drawn each frame and client rendering against the
 * shared Game harness, which gives a server player, a client player and their two worlds. Before
 * each test every skill's current level is set to 0 and both players are moved to x 9000.5. After
 * each test key 340 is released and written packs are removed, so one test's state does not carry
 * into the next. The tooltip helper holds or releases key 340 before building the tooltip, and
 * that is how the lines shown only with shift are reached. The mob and blocks a test adds sit a
 * few blocks from the players.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.client.BetterArmorLayer
import com.teltavel.rsmc.client.BetterCapeLayer
import com.teltavel.rsmc.client.BetterHeadLayer
import com.teltavel.rsmc.client.Base64Texture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spells.MagicSpells
import com.teltavel.rsmc.particle.ParticleSplat
import com.teltavel.rsmc.skill.Skills
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.LivingRenderer
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer
import net.minecraft.client.renderer.entity.layers.CapeLayer
import net.minecraft.client.renderer.entity.layers.HeadLayer
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.client.util.InputMappings
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** J36 tooltips, item values and masses; J37 the HUD and client rendering. */
class TooltipHudTest {
    private val game = Game.game
    private val player = game.serverPlayer
    private val mc = Minecraft.func_71410_x()

    /**
     * Runs before every test, so each test starts with every skill at level 0 and both players at
     * the same spot.
     */
    @BeforeEach
    fun reset() {
        player.field_71071_by.func_174888_l()
        Skills.skills.forEach { player.rsmc.skills.getSkill(it).currentLevel = 0 }
        for (p in listOf(player, game.clientPlayer)) p.func_70107_b(9000.5, 64.0, 0.5)
    }

    /**
     * Runs after every test, a failing one included, so key 340 is not left held and packs written
     * by one test are removed before the next.
     */
    @AfterEach
    fun cleanUp() {
        InputMappings.setKeyHeld(340, false)
        Packs.removeAll()
    }

    /**
     * Holds key 340 when shift is true and releases it when false. Then it builds the stack's
     * tooltip for the client player with the normal flag and returns each line as a string, §
     * formatting codes included.
     */
    private fun tooltip(stack: ItemStack, shift: Boolean): List<String> {
        InputMappings.setKeyHeld(340, shift)
        return stack.func_82840_a(game.clientPlayer, ITooltipFlag.TooltipFlags.NORMAL).map { it.string }
    }

    @Test
    fun `a tooltip shows value and mass, and with shift the construction and herblore lines`() {
        val oak = ItemLibrary.kit_wood_oak
        // The expected value is half the kit's experience, truncated twice: experience 25.0 gives
        // 25 / 2 = 12, and the stack of three then reads x3: 36.
        val value = oak.experience.toInt() / 2
        val log = tooltip(ItemStack(oak.log, 3), false)
        assertTrue(log.contains("§8Value: §6$value§8 (x3: §6${value * 3}§8)"), "$log")
        // Mass is 0.1 per log, so the stack of three reads 0.3.
        assertTrue(log.contains("§8Mass: §50.1§8 (x3: §50.3§8)"), "$log")
        // Without shift the tooltip ends with the prompt. With shift, as on the next line, its
        // last line is the Construction level requirement.
        assertEquals("[Hold Shift]", log.last())
        assertEquals("§c-Requires level ${oak.level} ${Skills.CONSTRUCTION.displayName.func_150254_d()}", tooltip(ItemStack(oak.log), true).last())

        val herb = ItemLibrary.herbKits.first()
        // A clean herb's tooltip with shift carries its herblore use line and the value that
        // ItemValues computes for it.
        val clean = tooltip(ItemStack(herb.clean), true)
        assertTrue(clean.contains("§2Used to strengthen potions"), "$clean")
        assertTrue(clean.contains("§8Value: §6${ItemValues.getItemValue(herb.clean)}"), "$clean")
        // a smelted bar is worth 90% of its ores, by the smelting recipe mapper
        val ores = ItemValues.getItemValue(ItemLibrary.kit_ore_copper.item) + ItemValues.getItemValue(ItemLibrary.kit_ore_tin.item)
        // The ore values must be above 0, or the 90% check below would also pass with everything
        // at 0.
        assertTrue(ores > 0)
        // The integer arithmetic multiplies before it divides: ores worth 25 give 25 * 9 / 10 =
        // 22, and the storage block then gives 22 * 9 = 198.
        assertEquals(ores * 9 / 10, ItemValues.getItemValue(ItemLibrary.kit_bronze.bar))
        // a storage block is worth nine of its bars
        assertEquals(ores * 9 / 10 * 9, ItemValues.getItemValue(ItemLibrary.kit_bronze.storage_block))
    }

    @Test
    fun `a frame draws the HUD in place of the vanilla bars, nameplates and a hurt splat`() {
        // Spawns a zombie two blocks from the players with 100 max health and 60 current health,
        // so its client copy can be compared against both numbers.
        val mob = game.spawn(ZombieEntity(EntityType.field_200725_aD, game.serverWorld).also {
            it.func_70107_b(9002.5, 64.0, 0.5)
            it.getAttribute(SharedMonsterAttributes.MAX_HEALTH).func_111128_a(100.0)
            it.health = 60f
        })
        // Mining XP on the server and Mining tracked on the client set up the lastExpMessage check
        // after the frame.
        player.rsmc.skills.getSkill(Skills.MINING).addXP(30.0, player)
        game.clientPlayer.rsmc.skills.toggleTracked(Skills.MINING)
        game.clientPlayer.persistentData.func_74772_a("lastAttack", System.currentTimeMillis())
        player.persistentData.remove("lastAttack")
        game.attack(mob)
        // Looks up the mob's client-side copy by its entity id. Its health must match the server's
        // after the attack, and its max health must be 100.
        val copy = game.clientWorld.func_73045_a(mob.func_145782_y()) as LivingEntity
        assertEquals(mob.health to 100f, copy.health to copy.maxHealth) // the hurt mob's client copy, with a renderer for its nameplate
        assertTrue(copy.health <= 60f && mc.func_175598_ae().func_78713_a(copy) is LivingRenderer<*, *>)
        try {
            val drawn = game.renderFrame()
            // The frame must skip the vanilla health, food, air and armour bars but still draw the
            // hotbar and the ALL element.
            listOf(ElementType.HEALTH, ElementType.FOOD, ElementType.AIR, ElementType.ARMOR).forEach { assertFalse(it in drawn, "$it") }
            assertTrue(ElementType.HOTBAR in drawn && ElementType.ALL in drawn)
            assertTrue(game.clientPlayer.rsmc.skills.lastExpMessage != null)
            assertTrue(mc.field_71452_i.particles.any { it is ParticleSplat })
        } finally {
            // Toggling Mining a second time undoes the toggle above. The mob is removed and a tick
            // is run even when an assertion fails.
            game.clientPlayer.rsmc.skills.toggleTracked(Skills.MINING)
            mob.remove()
            game.tick()
        }
    }

    @Test
    fun `render layers are swapped on both player renderers, tints are reported and a pack's spell icon loads`() {
        // Reads LivingRenderer's field_177097_h by reflection. It is a list of the renderer's
        // layers, and its elements' classes are compared below.
        val layers = LivingRenderer::class.java.getDeclaredField("field_177097_h").apply { isAccessible = true }
        // For each renderer in the skin map, the mod's armour, head and cape layers must all be
        // present and none of the three vanilla ones may be left.
        for (renderer in mc.func_175598_ae().skinMap.values) {
            val classes = (layers[renderer] as List<*>).map { it!!.javaClass }
            assertTrue(classes.containsAll(listOf(BetterArmorLayer::class.java, BetterHeadLayer::class.java, BetterCapeLayer::class.java)), "$classes")
            assertFalse(classes.any { it == BipedArmorLayer::class.java || it == HeadLayer::class.java || it == CapeLayer::class.java }, "$classes")
        }

        // Tint index 0 of bronze nails must give the bronze colour.
        assertEquals(Colors.COLOR_BRONZE, mc.itemColors.func_186728_a(ItemStack(ItemLibrary.kit_bronze.nails), 0))
        val herb = ItemLibrary.herbKits.first()
        val pos = BlockPos(9004, 64, 0)
        // Places the herb's farming block two blocks past the mob's spot and syncs it to the
        // client. Its client block colour at tint index 0 must then equal the herb's colour.
        game.serverWorld.func_175656_a(pos, herb.farming.func_176223_P())
        game.sync()
        assertEquals(herb.color, mc.blockColors.func_216860_a(game.clientWorld.func_180495_p(pos), game.clientWorld, pos, 0))
        game.serverWorld.func_217377_a(pos, false)

        // Encodes a new 16x16 ARGB image as PNG bytes in memory. Base64-encoded, it becomes the
        // icon of a pack with one spell, written into the spells folder.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", it) }.toByteArray()
        Packs.write("spells", "j9_spells.zip", mapOf(
            "pack.info" to """{"name": "j9", "dependencies": []}""",
            "spells.json" to """{"spells": [{"name": "J9 Icon", "icon": "${Base64.getEncoder().encodeToString(png)}"}]}"""))
        // Loading plugins reads the written pack. After that, mc.field_71446_o must hand back a
        // Base64Texture for the new spell's icon.
        com.teltavel.rsmc.plugins.PluginLoaders.load()
        val icon = MagicSpells.getSpell("J9 Icon")!!.spellIcon
        assertTrue(mc.field_71446_o.func_110581_b(icon) is Base64Texture)
    }
}
