/*
 * Collects the mod's key bindings, each paired with a handler lambda, and dispatches key input to
 * them. The init block fills the list, onSetupClient registers every entry with ClientRegistry,
 * and onKeyPress calls the handler of the pressed binding. The handlers open the skills screen,
 * cast a spell or open the spell book, open equipment, or toggle PVP, and most of them send a
 * packet to the server.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.magic.spells.MagicUtils
import com.teltavel.rsmc.packets.CastSpellMessage
import com.teltavel.rsmc.packets.OpenEquipmentMessage
import com.teltavel.rsmc.packets.OpenSpellBookMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.TogglePVPMessage
import com.teltavel.rsmc.screen.skills.ScreenSkills
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.settings.KeyBinding
import net.minecraft.util.Hand
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import org.lwjgl.glfw.GLFW

object KeyEventHandler {

    /**
     * Kotlin runs initializers in textual order, so this list must be declared above the init
     * block that adds to it.
     */
    private val keyBindings = arrayListOf<RSMCKeyBinding>()

    fun onSetupClient(event: FMLClientSetupEvent) {
        keyBindings.forEach { ClientRegistry.registerKeyBinding(it) }
    }

    @SubscribeEvent
    fun onKeyPress(event: InputEvent.KeyInputEvent) {
        // Only the first binding whose func_151468_f() is true runs for each event, so bindings
        // later in the list are skipped for that event.
        keyBindings.firstOrNull { it.func_151468_f() }?.onPress?.invoke(event)
    }

    /**
     * Each binding carries its own handler, so onKeyPress can dispatch without a lookup table.
     */
    private class RSMCKeyBinding(desc: String, keyCode: Int, category: String, val onPress: (InputEvent.KeyInputEvent) -> Unit) : KeyBinding(desc, keyCode, category)


    init {
        keyBinding("key.skills", GLFW.GLFW_KEY_R) {
            Minecraft.func_71410_x().let { it.func_147108_a(ScreenSkills(it.field_71439_g)) }
        }

        keyBinding("key.spell", GLFW.GLFW_KEY_V) {
            // Holding Shift asks the server to open the spell book; otherwise the bound spell is
            // cast locally with the main hand.
            if(Screen.hasShiftDown()) {
                RSMCPacketHandler.sendToServer(OpenSpellBookMessage())
            } else {
                MagicUtils.castSpell(
                    Minecraft.func_71410_x().field_71439_g,
                    Minecraft.func_71410_x().field_71439_g.getRsmc().boundSpell,
                    Hand.MAIN_HAND
                )
                // The message carries no spell, so nothing here tells the server which spell was
                // cast.
                RSMCPacketHandler.sendToServer(CastSpellMessage())
            }
        }

        keyBinding("key.equipment", GLFW.GLFW_KEY_G) {
            RSMCPacketHandler.sendToServer(OpenEquipmentMessage())
        }

        keyBinding("key.pvp", GLFW.GLFW_KEY_P) {
            val player = Minecraft.func_71410_x().field_71439_g
            val rsmc = player.getRsmc()
            // Disabling PVP is refused while the stored "lastPVP" value is later than the current
            // time; enabling it is never blocked.
            if(rsmc.pvpFlag && player.persistentData.func_74763_f("lastPVP") > System.currentTimeMillis()) {
                player.func_145747_a(StringTextComponent("You've recently been in a PVP conflict and must before disabling PVP."))
                return@keyBinding
            }

            // The flag is flipped on the client first, and the new value is then sent in
            // TogglePVPMessage.
            rsmc.pvpFlag = !rsmc.pvpFlag

            player.func_145747_a(StringTextComponent(if(rsmc.pvpFlag)
                "PVP enabled; other players that have PVP enabled will be able to harm you!"
            else
                "PVP disabled; other players won't be able to hurt you."))

            RSMCPacketHandler.sendToServer(TogglePVPMessage(rsmc.pvpFlag))
        }

    }

    private fun keyBinding(desc: String, keyCode: Int, onPress: (InputEvent.KeyInputEvent) -> Unit) {
        // All bindings share the category "key.categories.rsmc".
        keyBindings.add(RSMCKeyBinding(desc, keyCode, "key.categories.rsmc", onPress))
    }

}
