/*
 * One test starts the shared game on first touch and then checks the result of loading. It expects
 * rsmc entries in several registries and a screen factory for every rsmc container type. It also
 * checks for library content, a cooking recipe, a coin value, key bindings, renderers for two
 * projectile entities and two commands. Last, it checks that the server and client player share
 * one UUID.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.item.data.value.ItemValues
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScreenManager
import net.minecraft.item.Items
import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J00: the loader builds RSMC from mods.toml and fires the registry and setup events. */
class ModStartTest {
    /**
     * Counts the keys whose namespace is rsmc and ignores the vanilla entries.
     */
    private fun own(registry: IForgeRegistry<*>) = registry.keys.count { it.func_110624_b() == "rsmc" }

    @Test
    fun `the mod registers its content and sets up both sides`() {
        // Game.game is lazy, so the game starts here if no earlier test has touched it.
        val game = Game.game
        // These are lower bounds, so adding content keeps the test passing.
        assertTrue(own(ForgeRegistries.BLOCKS) > 100)
        assertTrue(own(ForgeRegistries.ITEMS) > 500)
        assertTrue(own(ForgeRegistries.TILE_ENTITIES) > 0)
        assertTrue(own(ForgeRegistries.ENTITIES) > 0)
        assertTrue(own(ForgeRegistries.FEATURES) > 0)
        assertTrue(own(ForgeRegistries.PARTICLE_TYPES) > 0)
        // every container type has its screen paired on the client
        val containers = ForgeRegistries.CONTAINERS.values.filter { it.registryName!!.func_110624_b() == "rsmc" }
        assertTrue(containers.isNotEmpty())
        // The message names the container type that has no factory.
        containers.forEach { assertNotNull(ScreenManager.getScreenFactory(it), "$it has no screen") }
        assertTrue(ItemLibrary.kitSystems.isNotEmpty())
        assertNotNull(CookingRecipes.getRecipe(Items.field_151082_bd))
        // One gold coin is worth exactly 1.
        assertEquals(1, ItemValues.getItemValue(Game.item("item_gold_coin")))
        assertTrue(ClientRegistry.getKeyBindings().size >= 4)
        // Builds each entity type in the client world and asks the render manager for its
        // renderer. The !! fails the test if the entity cannot be created.
        listOf(EntityLibrary.entity_projectile_arrow, EntityLibrary.entity_projectile_spell).forEach {
            assertNotNull(Minecraft.func_71410_x().func_175598_ae().func_78713_a(it.func_200721_a(game.clientWorld)!!), "$it has no renderer")
        }
        assertNotNull(game.commands.root.getChild("rsmclevel"))
        assertNotNull(game.commands.root.getChild("rsmctrim"))
        // Equal UUIDs show that the two sides hold the same player.
        assertEquals(game.serverPlayer.func_110124_au(), game.clientPlayer.func_110124_au())
    }
}
