/*
 * Draws the mod's in-game HUD on the client: health, stamina and air bars, three attack cooldown
 * bars, tracked-skill panels, a recent-experience bar and a coin counter. renderGameOverlay
 * listens to the Pre overlay event, cancels four vanilla elements and, only on the ALL pass, calls
 * each render helper in a fixed order. Each bar goes through drawBorderedBox, which fills a
 * border, a background and a proportional bar, then centres a label. The three cooldown bars read
 * the same "lastAttack" timestamp from the player's persistent data, so they all count from one
 * attack. Player state comes from the rsmc extension: equipment, skills, bound spell, stamina and
 * gold pieces.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.RightClickAttackProvider
import com.teltavel.rsmc.magic.spells.MagicSpells
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import com.teltavel.rsmc.util.NumberUtils
import com.teltavel.rsmc.util.RenderUtils
import java.awt.Color
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.FontRenderer
import net.minecraft.item.ItemStack
import net.minecraft.tags.FluidTags
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.config.GuiUtils
import org.lwjgl.opengl.GL11

object ClientGuiRenderHandler {
    /**
     * Vanilla icon sheet; it is bound before the air bar, and the exp bar's background and fill
     * strips are taken from it at v=64 and v=69.
     */
    private val icons = ResourceLocation("minecraft", "textures/gui/icons.png")

    /**
     * Vanilla elements suppressed so the custom bars drawn below take their place.
     */
    private val canceledTypes = arrayOf(
        RenderGameOverlayEvent.ElementType.HEALTH,
        RenderGameOverlayEvent.ElementType.FOOD,
        RenderGameOverlayEvent.ElementType.AIR,
        RenderGameOverlayEvent.ElementType.ARMOR,
    )

    @SubscribeEvent
    fun renderGameOverlay(event: RenderGameOverlayEvent.Pre) {
        val mc = Minecraft.func_71410_x()

        // This early return comes before the cancellation, so when it fires the vanilla elements
        // are neither cancelled nor replaced.
        if (!Minecraft.func_71382_s() && mc.field_71462_r == null)
            return

        // Pre events arrive once per element type, so cancelling here hides only these four
        // elements and leaves the rest of the overlay alone.
        if (event.type in canceledTypes)
            event.isCanceled = true

        // The custom HUD is drawn only on the ALL pass, so it is drawn once per frame rather than
        // once per element.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL)
            return

        renderHealth(mc)
        renderStamina(mc)
        renderAir(mc)
        renderLeftClickCooldown(mc)
        renderRightClickCooldown(mc)
        renderBoundSpellCooldown(mc)
        renderHUD(mc)
    }

    private fun renderAir(mc: Minecraft) {
        val player = mc.field_71439_g
        // The air bar is hidden while both hold: func_208600_a is false for that fluid tag, and
        // air is at least 300.
        if (!player.func_208600_a(FluidTags.field_206959_a) && player.func_70086_ai() >= 300) return

        val window = mc.field_195558_d
        val width = window.func_198107_o()
        val height = window.func_198087_p()
        val left = width / 2 + 10
        val top = height - 51

        mc.func_110434_K().func_110577_a(icons)

        val air = player.func_70086_ai()
        val maxAir = player.func_205010_bg()

        // Air is clamped at zero before drawing, so the default label and the bar never show a
        // negative value.
        drawBorderedBox(
            left,
            top,
            80,
            10,
            air.coerceAtLeast(0),
            maxAir,
            1,
            Color.WHITE.rgb,
            Color.BLACK.rgb,
            Color.BLUE.rgb,
            0xFF4E0000.toInt()
        )
    }

    private fun renderLeftClickCooldown(mc: Minecraft) {
        val player = mc.field_71439_g
        val lastAttack = player.persistentData.func_74763_f("lastAttack")
        val item = player.func_184614_ca()
        val fightingStyle = player.rsmc.equipment.fightingStyle
        val weaponDetails = getWeaponDetails(item)
        // When getWeaponDetails returns null, a 2400 ms base time is used; the fighting style then
        // turns the base time into the actual delay.
        val cooldown = weaponDetails?.getMeleeAttackTime(item) ?: 2400L

        val delay = fightingStyle.getAttackTime(cooldown)

        val now = System.currentTimeMillis()

        // The bar vanishes once the cooldown has passed; for example, lastAttack=10000, delay=2400
        // and now=11200 give current=1200, the label "1.2/2.4" and a half-filled bar.
        if (lastAttack + delay < now)
            return

        val current = now - lastAttack
        
        val window = mc.field_195558_d
        val width = window.func_198107_o()
        val height = window.func_198087_p()
        val left = width / 2 + 92
        // The three cooldown bars sit to the right of the hotbar, 11 px apart: melee at height-12,
        // right-click at height-23 and spell at height-34.
        val top = height - 12

        val text =
            "${NumberUtils.roundToNearest(current / 1000.0, 0.1)}/${NumberUtils.roundToNearest(delay / 1000.0, 0.1)}"

        drawBorderedBox(
            left,
            top,
            80,
            10,
            current.toInt(),
            delay.toInt(),
            1,
            Color.WHITE.rgb,
            Color.BLACK.rgb,
            0xFFCCCC00.toInt(),
            Color.RED.darker().rgb,
            text
        )
    }

    /**
     * Yields the stack paired with its item only when that item implements
     * RightClickAttackProvider; otherwise it yields null.
     */
    private fun getProvider(item: ItemStack): Pair<ItemStack, RightClickAttackProvider>? {
        val provider = item.func_77973_b() as? RightClickAttackProvider

        if (provider != null)
            return Pair(item, provider)

        return null
    }

    private fun renderRightClickCooldown(mc: Minecraft) {
        val player = mc.field_71439_g
        val lastAttack = player.persistentData.func_74763_f("lastAttack")

        val mainItem = player.func_184614_ca()
        // The main-hand stack is checked first, and the off-hand is used only when the main hand
        // has no provider.
        var provider = getProvider(mainItem)

        if (provider == null) {
            val offhandItem = player.func_184592_cb()
            provider = getProvider(offhandItem)
        }

        if (provider != null) {
            // The destructured provider shadows the Pair variable from here on, so inside this
            // block `provider` means the RightClickAttackProvider.
            val (item, provider) = provider

            val fightingStyle = player.rsmc.equipment.fightingStyle
            // The base time comes from the provider for this exact stack and is then scaled by the
            // fighting style, just like the melee bar.
            val cooldown = provider.getAttackTime(item)

            val delay = fightingStyle.getAttackTime(cooldown)

            val now = System.currentTimeMillis()

            if (lastAttack + delay < now)
                return

            val current = now - lastAttack

            val window = mc.field_195558_d
            val width = window.func_198107_o()
            val height = window.func_198087_p()
            val left = width / 2 + 92
            val top = height - 23

            val text =
                "${NumberUtils.roundToNearest(current / 1000.0, 0.1)}/${NumberUtils.roundToNearest(delay / 1000.0, 0.1)}"

            drawBorderedBox(
                left,
                top,
                80,
                10,
                current.toInt(),
                delay.toInt(),
                1,
                Color.WHITE.rgb,
                Color.BLACK.rgb,
                0xFF00CCCC.toInt(),
                Color.RED.darker().rgb,
                text
            )
        }
    }

    private fun renderBoundSpellCooldown(mc: Minecraft) {
        val player = mc.field_71439_g
        val lastAttack = player.persistentData.func_74763_f("lastAttack")

        val boundSpell = player.rsmc.boundSpell
        // If MagicSpells.getSpell finds no spell for boundSpell, nothing is drawn.
        val spell = MagicSpells.getSpell(boundSpell)

        if (spell != null) {
            val fightingStyle = player.rsmc.equipment.fightingStyle
            // The spell's globalDelay is measured from the same lastAttack timestamp, so a melee
            // hit also restarts this bar.
            val delay = fightingStyle.getAttackTime(spell.globalDelay)

            val now = System.currentTimeMillis()

            if (lastAttack + delay < now)
                return

            val current = now - lastAttack

            val window = mc.field_195558_d
            val width = window.func_198107_o()
            val height = window.func_198087_p()
            val left = width / 2 + 92
            val top = height - 34

            val text =
                "${NumberUtils.roundToNearest(current / 1000.0, 0.1)}/${NumberUtils.roundToNearest(delay / 1000.0, 0.1)}"

            drawBorderedBox(
                left,
                top,
                80,
                10,
                current.toInt(),
                delay.toInt(),
                1,
                Color.WHITE.rgb,
                Color.BLACK.rgb,
                0xFFCC00CC.toInt(),
                Color.RED.darker().rgb,
                text
            )
        }
    }

    private fun renderHealth(mc: Minecraft) {
        val player = mc.field_71439_g

        val window = mc.field_195558_d
        val width = window.func_198107_o()
        val height = window.func_198087_p()
        val left = width / 2 - 90
        val top = height - 40

        val health = player.func_110143_aJ()
        val maxHealth = player.func_110138_aP()

        // Capped at 1 so the colour channels below stay within 0..255 when health is above
        // maxHealth.
        val percent = min((health / maxHealth), 1f)

        // Fades from white towards red as health drops
        val color = (255 shl 16) + (floor(255.0 * percent).toInt() shl 8) + floor(255.0 * percent).toInt()

        // Health values are truncated to Int, so 7.5 of 20 is labelled "7/20" and fills the bar
        // from those integers.
        drawBorderedBox(
            left,
            top,
            80,
            10,
            health.toInt(),
            maxHealth.toInt(),
            1,
            color,
            Color.BLACK.rgb,
            Color.GREEN.rgb,
            Color.RED.darker().rgb
        )
    }

    private fun renderStamina(mc: Minecraft) {
        val player = mc.field_71439_g

        val window = mc.field_195558_d
        val width = window.func_198107_o()
        val height = window.func_198087_p()
        val left = width / 2 + 10
        val top = height - 40

        val stamina = player.rsmc.staminaPoints
        // Stamina is always measured against the fixed RSMCData.MAX_STAMINA, not against a
        // per-player maximum.
        val maxStamina = RSMCData.MAX_STAMINA

        drawBorderedBox(
            left,
            top,
            80,
            10,
            stamina.toInt(),
            maxStamina.toInt(),
            1,
            Color.WHITE.rgb,
            Color.BLACK.rgb,
            0xFF7F0037.toInt(),
            Color.RED.darker().rgb
        )
    }

    private fun drawBorderedBox(
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        current: Int,
        max: Int,
        border: Int,
        textColor: Int,
        borderColor: Int,
        barColor: Int,
        behindColor: Int,
        text: String = "$current/$max"
    ) {
        // With max=0, a positive current divides to Infinity and is clamped to a full bar, while
        // 0/0 gives NaN, which survives coerceIn and becomes 0 in toInt, so the bar is empty.
        val percent = (current / max.toFloat()).coerceIn(0f, 1f)
        // Drawing order matters: the border colour fills the whole box, the background then covers
        // all but the border, and the bar is painted last on top.
        AbstractGui.fill(left, top, left + width, top + height, borderColor)
        AbstractGui.fill(
            left + border,
            top + border,
            left + width - border,
            top + height - border,
            behindColor
        )
        // The bar spans the inner width; with width 80 and border 1 that is 78 px, so percent 0.5
        // fills 39 px.
        AbstractGui.fill(
            left + border,
            top + border,
            left + border + ((width - 2 * border) * percent).toInt(),
            top + height - border,
            barColor
        )

        val fontRender: FontRenderer = Minecraft.func_71410_x().field_71466_p
        // The label is centred on the box's midpoint, one pixel below its top edge.
        ScreenUtils.drawCenteredString(fontRender, text, width / 2 + left, top + 1, textColor)
    }

    private fun renderHUD(mc: Minecraft) {
        // Resets the GL colour to opaque white so the textured icons drawn below are not tinted by
        // colour state left over from earlier drawing.
        GL11.glColor4f(1f, 1f, 1f, 1f)

        // render tracked skills
        renderTrackedSkillsOverlays(mc)

        // render exp bar
        renderRecentExpOverlay(mc)

        // render coins overlay
        renderCoinOverlay(mc)
    }

    private fun renderTrackedSkillsOverlays(mc: Minecraft) {
        val textStartX = 24
        val fontRenderer = mc.field_71466_p
        val startX = 2
        val player = mc.field_71439_g

        val skillOverlays = player.rsmc.skills.trackedSkills

        skillOverlays.forEachIndexed { index, skill ->
            val percent = skill.levelPercentage
            val xpRemaining = skill.expTilNextLevel
            val effectiveLevel = skill.effectiveLevel
            val currentLevel = skill.currentLevel

            val topString = "${DECIMAL_FORMAT.format(skill.expSinceLastLevel)} xp"
            val bottomString1 = "${DECIMAL_FORMAT.format(percent * 100)}% to level ${currentLevel + 1}"
            val bottomString2 = "${withSuffix(xpRemaining)} xp left"

            val topWidth = fontRenderer.func_78256_a(topString)
            // The two bottom lines are drawn at half scale, so half of their font width is what
            // they take on screen.
            val bottomWidth1 = fontRenderer.func_78256_a(bottomString1) / 2
            val bottomWidth2 = fontRenderer.func_78256_a(bottomString2) / 2
            val textWidth = max(topWidth, max(bottomWidth1, bottomWidth2))

            // Each tracked skill gets a 24 px row, stacked down from y=2 in list order.
            val yOffset = index * 24

            // drawGradientRect takes absolute right and bottom edges, so the panel ends at
            // x=26+textWidth, which leaves room for the icon before the text starting at x=24.
            GuiUtils.drawGradientRect(
                0,
                startX,
                2 + yOffset,
                26 + textWidth,
                24 + yOffset,
                0x40000000,
                0x40000000
            )

            // The green fill is sized against the full panel width, 26 + textWidth. It is skipped at
            // zero width.
            val barWidthPx = ((26 + textWidth) * percent).roundToInt()
            if (barWidthPx > 0)
                GuiUtils.drawGradientRect(
                    0,
                    startX,
                    2 + yOffset,
                    barWidthPx,
                    24 + yOffset,
                    0x4000FF00,
                    0x4000FF00
                )

            // The top line shows the xp gained since the last level, drawn at full scale at the
            // top of the row.
            fontRenderer.func_175063_a(topString, textStartX.toFloat(), 4f + yOffset, Colors.COLOR_WHITE)

            RenderUtils.drawScaledText(0.5f, bottomString1, textStartX, 14 + yOffset, Colors.COLOR_WHITE)
            RenderUtils.drawScaledText(0.5f, bottomString2, textStartX, 19 + yOffset, Colors.COLOR_WHITE)

            mc.field_71446_o.func_110577_a(skill.skillBase.skillIcon)
            // The 16x16 skill icon sits at the row's left, and the two level numbers are drawn
            // over its top and bottom corners.
            GuiUtils.drawTexturedModalRect(startX + 2, 4 + yOffset, 0, 0, 16, 16, 0f)

            // The effective level is green when it is above the current level, red when it is
            // below, and white when they are equal.
            val effectiveLevelColor =
                if (effectiveLevel > currentLevel) Colors.COLOR_GREEN else if (currentLevel > effectiveLevel) Colors.COLOR_RED else Colors.COLOR_WHITE

            RenderUtils.drawScaledText(0.5f, skill.effectiveLevel.toString(), startX + 2, 4 + yOffset, effectiveLevelColor)
            RenderUtils.drawScaledText(0.5f, skill.currentLevel.toString(), startX + 2, 18 + yOffset, Colors.COLOR_WHITE)
        }
    }

    private fun renderRecentExpOverlay(mc: Minecraft) {
        val player = mc.field_71439_g

        val lastExpMessage = player.rsmc.skills.lastExpMessage
        if (lastExpMessage != null) {
            val message = lastExpMessage
            val diffMill = System.currentTimeMillis() - message.startTime

            // The message is cleared after 7 s, but the local copy is still drawn for this frame,
            // so it disappears on the next frame.
            if (diffMill > 7000L)
                player.rsmc.skills.lastExpMessage = null

            val width = mc.field_195558_d.func_198107_o()
            val expBarLength = 182
            // 182 px is the width of the bar strip taken from the icon sheet, and it is centred
            // horizontally.
            val barLeft = width / 2 - expBarLength / 2

            val heightOnScreen = 20

            mc.field_71446_o.func_110577_a(icons)
            GuiUtils.drawTexturedModalRect(barLeft, heightOnScreen, 0, 64, expBarLength, 5, 0f)

            // The fill is scaled against 183 px; for example, levelPercentage 0.5 gives 91 px, and
            // a zero width skips the draw.
            val filledAmount =
                ((expBarLength + 1) * message.skill.levelPercentage).toInt()

            if (filledAmount > 0)
                GuiUtils.drawTexturedModalRect(barLeft, heightOnScreen, 0, 69, filledAmount, 5, 0f)

            val currLevel = message.skill.currentLevel.toString()
            val nextLevel = (message.skill.currentLevel + 1).toString()

            val fontRenderer = mc.field_71466_p
            fontRenderer.func_175063_a(currLevel, barLeft.toFloat(), heightOnScreen + 6f, Colors.COLOR_WHITE)
            fontRenderer.func_175063_a(
                nextLevel,
                barLeft.toFloat() + expBarLength - fontRenderer.func_78256_a(nextLevel),
                heightOnScreen + 6f,
                Colors.COLOR_WHITE
            )

            mc.field_71446_o.func_110577_a(message.skill.skillBase.skillIcon)
            GuiUtils.drawTexturedModalRect(width / 2 - 8, heightOnScreen + 6, 0, 0, 16, 16, 0f)

            // The gain text is shown only for the first 3 s; a negative exp value gives an empty
            // string, so nothing visible is drawn.
            if (diffMill < 3000L) {
                val s = if (message.exp < 0) "" else "+" + NumberUtils.roundToNearest(
                    message.exp,
                    0.1
                )
                fontRenderer.func_175063_a(
                    s,
                    (width / 2 - fontRenderer.func_78256_a(s) / 2 + 40).toFloat(),
                    heightOnScreen + 7f,
                    message.skill.skillBase.colors.first
                )
            }
        }
    }

    private fun renderCoinOverlay(mc: Minecraft) {
        val player = mc.field_71439_g

        val coins = player.rsmc.goldPieces

        val width = mc.field_195558_d.func_198107_o()
        val fontRenderer = mc.field_71466_p
        val stringToDraw = "Coins: ${abbreviate(coins)}"
        // The text is right-aligned, with its end 2 px in from the right screen edge at y=2.
        val textX = width - fontRenderer.func_78256_a(stringToDraw)
        GL11.glColor4f(1f, 1f, 1f, 1f)
        fontRenderer.func_211126_b(
            stringToDraw,
            textX - 2f,
            2f,
            0xDDDD00
        )
    }

    /**
     * Picks the largest suffix the value reaches and scales it down; for example, 1,250,000 passes
     * 1.25 to NumberUtils.floorToNearest with step 0.1 and appends "m", and values under 1000
     * print as they are.
     */
    private fun abbreviate(value: Int): String {
        return if (value >= 1000000000)
            "${NumberUtils.floorToNearest(value / 1000000000.0, 0.1)}b"
        else if (value >= 1000000)
            "${NumberUtils.floorToNearest(value / 1000000.0, 0.1)}m"
        else if (value >= 1000)
            "${NumberUtils.floorToNearest(value / 1000.0, 0.1)}k"
        else
            value.toString()
    }

    private fun withSuffix(count: Double): String {
        // Values under 1000 are rounded to two decimals; for example, 12.3456 becomes 1235/100.0,
        // which is 12.35.
        if (count < 1000) return ((100 * count).roundToInt() / 100.0).toString()
        // exp is the whole number of thousands-powers in count; for example, 25,000 gives log1000
        // of about 1.47, so 1, which picks "k" and prints "25.00k".
        val exp = (Math.log(count) / Math.log(1000.0)).toInt()
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // systems.
        return String.format("%.2f%c", count / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
    }
}
