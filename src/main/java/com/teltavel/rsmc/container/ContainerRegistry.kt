/*
 * Creates every container type the mod uses and keeps each one in a list. Each type has a factory
 * that rebuilds its container on the client from the extra data in the opening packet. The Forge
 * registry event moves that list into the container registry and then empties it. On the client,
 * registerScreenFactories ties each type to the screen that draws it. Both steps use the same
 * property values, so each type object is shared by the registry and its screen.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemInventoryProvider
import com.teltavel.rsmc.item.orNull
import com.teltavel.rsmc.screen.ScreenBank
import com.teltavel.rsmc.screen.ScreenCharmingTable
import com.teltavel.rsmc.screen.ScreenCompostBin
import com.teltavel.rsmc.screen.ScreenCraftingArtisanTable
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.screen.ScreenItemInventory
import com.teltavel.rsmc.screen.ScreenPotionCrucible
import com.teltavel.rsmc.screen.ScreenShop
import com.teltavel.rsmc.screen.ScreenSmelter
import com.teltavel.rsmc.screen.ScreenSmithingAnvil
import com.teltavel.rsmc.screen.ScreenSpellBook

import net.minecraft.client.gui.ScreenManager
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.ContainerType
import net.minecraft.network.PacketBuffer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.IContainerFactory
import net.minecraftforge.items.CapabilityItemHandler

object ContainerRegistry
{
    // Holds types built but not yet handed to the registry; registerTypes empties it, so a type
    // added after that call would never be registered.
    private val containerTypes = ArrayList<ContainerType<*>>()

    // Each type built with BasicFactory expects a block position in the packet and the matching
    // tile entity at that position.
    val smelter = register("smelter", BasicFactory(::ContainerSmelter))
    val anvil = register("anvil", BasicFactory(::ContainerSmithingAnvil))
    val crucible = register("crucible", BasicFactory(::ContainerCrucible))
    val charming_table = register("charming_table", BasicFactory(::ContainerCharmingTable))
    val crafting = register("chisel", BasicFactory(::ContainerArtisanTable))

    // Reads nothing from the packet; the inventory comes from the opening player's own rsmc data,
    // and the equipment type below does the same.
    val bank = register("bank") { id, inv, _ ->
        ContainerBank(id, inv, inv.player.getRsmc().bank)
    }

    // Reads exactly one int from the packet, so whoever opens the shop must write that int first.
    val shop = register("shop") { id, inv, data ->
        ContainerShop(id, inv, data.readInt())
    }

    val equipment = register("equipment") { id, inv, _ ->
        ContainerEquipment(id, inv, inv.player.getRsmc().equipment)
    }

    val spell_book = register("spell_book") { id, inv, _ -> ContainerSpellBook(id, inv) }
    val compost_bin = register("compost_bin", BasicFactory(::ContainerCompostBin))

    // Reads which hand holds the item, then requires the stack in that hand to be an
    // ItemInventoryProvider with an item handler capability; any other held item makes the cast or
    // the !! throw.
    val pouch = register("pouch") { id, inv, data ->
        val hand = data.readEnumValue(Hand::class.java)
        val stack = inv.player.getHeldItem(hand)
        val item = stack.item as ItemInventoryProvider
        val handler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!
        ContainerItemInventory(id, inv, stack, handler, item)
    }

    @SubscribeEvent
    fun registerTypes(event: RegistryEvent.Register<ContainerType<*>>)
    {
        for (t in containerTypes) {
            event.registry.register(t)
        }

        // After clearing, a repeated event finds an empty list and registers nothing.
        containerTypes.clear()
    }

    // Links each type to its screen constructor so the client can open the right screen when a
    // container of that type arrives.
    @OnlyIn(Dist.CLIENT)
    fun registerScreenFactories()
    {
        ScreenManager.registerFactory(smelter, ::ScreenSmelter)
        ScreenManager.registerFactory(crucible, ::ScreenPotionCrucible)
        ScreenManager.registerFactory(anvil, ::ScreenSmithingAnvil)
        ScreenManager.registerFactory(charming_table, ::ScreenCharmingTable)
        ScreenManager.registerFactory(crafting, ::ScreenCraftingArtisanTable)
        ScreenManager.registerFactory(bank, ::ScreenBank)
        ScreenManager.registerFactory(shop, ::ScreenShop)
        ScreenManager.registerFactory(equipment, ::ScreenEquipment)
        ScreenManager.registerFactory(spell_book, ::ScreenSpellBook)
        ScreenManager.registerFactory(compost_bin, ::ScreenCompostBin)
        ScreenManager.registerFactory(pouch, ::ScreenItemInventory)
    }

    // Wraps a plain Kotlin function in IContainerFactory so that the lambdas above can be passed
    // to ContainerType.
    private fun <T : Container> register(name: String, factory: (Int, PlayerInventory, PacketBuffer) -> T)
            : ContainerType<T>
    {
        return register(name, ContainerType(IContainerFactory { id, inv, data ->
            factory(id, inv, data)
        }))
    }

    private fun <T : Container> register(name: String, factory: IContainerFactory<T>): ContainerType<T>
    {
        return register(name, ContainerType(factory))
    }

    private fun <T : Container> register(name: String, type: ContainerType<T>): ContainerType<T>
    {
        // Sets the registry name in the rsmc namespace, so "smelter" becomes rsmc:smelter; the
        // type also joins the list for registerTypes.
        type.registryName = ResourceLocation("rsmc", name)
        containerTypes.add(type)
        return type
    }

    // Builds a container around the tile entity whose position is sent in the packet
    private class BasicFactory<T : Container, E : TileEntity>
    (
        private val construct: (Int, PlayerInventory, E) -> T
    ) : IContainerFactory<T>
    {
        override fun create(windowId: Int, inv: PlayerInventory, data: PacketBuffer): T
        {
            // Looks up the tile entity at the block position read from the packet, and throws if
            // none exists there.
            val entity = inv.player.world.getTileEntity(data.readBlockPos()) as? E
                    ?: throw IllegalStateException("entity is null")
            return construct(windowId, inv, entity)
        }
    }
}
