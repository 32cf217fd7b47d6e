/*
 * Manages a per-player charming table screen, fetching that player's inventory from the tile
 * entity by profile UUID. Four table slots come first (jewelry, an unfiltered input, rune, and a
 * visual slot), then the player slots, then twelve paged charm buttons and the clear, previous and
 * next buttons. Clicks on buttons are intercepted in slotClick and run the button's action, which
 * changes the tile entity's selected charm or the page. Input changes and selection changes call
 * updateRecipe for the player.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charms.CharmBase
import com.teltavel.rsmc.magic.charms.Charms
import java.util.UUID
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class ContainerCharmingTable(
  windowId: Int,
  private val invPlayer: PlayerInventory,
  private val handler: TileEntityCharmingTable,
) : Container(ContainerRegistry.charming_table, windowId) {

  val charmButtons: List<Slot>
  val currentCharm: Slot

  /**
   * Ceiling of charm count over twelve, never below one: 13 charms give (13+11)/12 = 2 pages, and
   * 0 charms give 1.
   */
  private val pageCount: Int = maxOf((Charms.getCharms().size + 11) / 12, 1)
  private var currentPage = 0

  init {
    val uuid = invPlayer.player.gameProfile.id
    val inventory = handler.getInventory(uuid)

    // Shared by the input slots and charm buttons, so the recipe is recomputed after any input or
    // selection change.
    val changeHandler = { handler.updateRecipe(invPlayer.player) }

    // Jewelry
    addSlot(SlotLambda(inventory, 0, 8, 17, changeHandler) { it.item is ItemJewelry })

    // Slot 1 has no filter, so any item fits here.
    addSlot(SlotLambda(inventory, 1, 8, 35, changeHandler))

    // Rune
    addSlot(SlotLambda(inventory, 2, 8, 53, changeHandler) { it.item == ItemLibrary.kit_cosmic.rune })

    addSlot(SlotVisual(inventory, 3, 44, 17))

    // Player
    addPlayerSlots(invPlayer, 8, 84, this::addSlot)

    // Buttons
    charmButtons = createButtonSlots(uuid, inventory, changeHandler)
    // Added after the player slots, so these buttons take container indices starting at 40.
    charmButtons.forEach { addSlot(it) }

    // Clearing passes null as the selected charm.
    currentCharm = SlotButton(inventory, -13, 44, 53) {
      handler.setSelectedCharm(uuid, null)
      changeHandler()
    }

    val pagePrev = SlotButton(inventory, -14, 151, 44) {
      // Paging alone does not call changeHandler, so the selection stays until a charm button is
      // clicked.
      currentPage = Integer.max(currentPage - 1, 0)
    }

    val pageNext = SlotButton(inventory, -15, 151, 26) {
      currentPage = Integer.min(currentPage + 1, pageCount - 1)
    }

    addSlot(currentCharm)
    addSlot(pagePrev)
    addSlot(pageNext)
  }

  private fun createButtonSlots(
    uuid: UUID,
    inventory: IInventory,
    changeHandler: () -> Unit
  ): List<Slot> {
    val list: MutableList<Slot> = mutableListOf()
    for (i in 0 until 3) {
      for (j in 0 until 4) {
        // Runs 1 to 12 across a 3-row, 4-column grid; for example, i=1, j=2 gives 7.
        val index = i * 4 + j + 1
        val button = SlotButton(inventory, -index, 71 + j * SLOT_SIZE, 17 + i * SLOT_SIZE) {
          // The page is read when clicked, so on page 1 button 7 selects charm 18.
          handler.setSelectedCharm(uuid, getCharmInSlot(index - 1))
          changeHandler()
        }

        list.add(button)
      }
    }
    return list
  }

  fun getCharmInSlot(slotIndex: Int): CharmBase? {
    // On page 1, slot 3 maps to charm 15; past the list end getOrNull gives null, which clears the
    // selection.
    val pageIndex = (currentPage * 12) + slotIndex
    return Charms.getCharms().getOrNull(pageIndex)
  }

  val selectedCharm: CharmBase? get() {
    return handler.getSelectedCharm(invPlayer.player.gameProfile.id)
  }

  val progressFloat: Float get() {
    return handler.getProgressFloat(invPlayer.player.gameProfile.id)
  }

  override fun canInteractWith(player: PlayerEntity): Boolean {
    // The squared distance 64.0 means within 8 blocks of the block centre.
    if (player.world.getBlockState(handler.pos).block != ItemLibrary.block_charming_table)
      return false
    return player.getDistanceSq(
      handler.pos.x + 0.5,
      handler.pos.y + 0.5,
      handler.pos.z + 0.5
    ) <= 64.0
  }

  override fun slotClick(
    slotId: Int,
    dragType: Int,
    clickTypeIn: ClickType,
    player: PlayerEntity
  ): ItemStack {
    // -999 stands for a click outside the window and keeps the default handling.
    if (slotId == -999) return super.slotClick(slotId, dragType, clickTypeIn, player)

    if (slotId < 0 || slotId >= this.inventorySlots.size)
      return ItemStack.EMPTY

    when (val slot = this.getSlot(slotId)) {
      is SlotButton -> {
        slot.onClick()
        return ItemStack.EMPTY
      }
      else -> return super.slotClick(slotId, dragType, clickTypeIn, player)
    }
  }

  override fun transferStackInSlot(playerEntity: PlayerEntity, index: Int): ItemStack {
    val slot = getSlot(index) ?: return ItemStack.EMPTY
    var slotStack = slot.stack

    if (slotStack.isEmpty) return ItemStack.EMPTY

    val clickedStack = slotStack.copy()
    // Table slots move into the player slots 4 to 39.
    if (index < 4) {
      if (!mergeItemStack(slotStack, 4, 40, false)) return ItemStack.EMPTY
    } else {
      val item = slotStack.item

      var merged = false
      // Targets are tried in order: jewelry to slot 0, rune to slot 2, then anything to slot 1.
      if (item is ItemJewelry) {
        merged = mergeItemStack(slotStack, 0, 1, false)
      }

      if (!merged && item == ItemLibrary.kit_cosmic.rune) {
        merged = mergeItemStack(slotStack, 2, 3, false)
      }

      if (!merged)
        merged = mergeItemStack(slotStack, 1, 2, false)

      // Move between the main inventory and the hotbar
      if (!merged) {
        // Main slots 4 to 30 move to the hotbar 31 to 39, and the hotbar moves to the main slots.
        val (start, end) = if(index in 4..30) Pair(31, 40) else Pair(4, 31)
        if (!mergeItemStack(slotStack, start, end, false))
          return ItemStack.EMPTY
      }
    }

    // mergeItemStack shrinks slotStack in place, so an empty stack means everything moved.
    if (slotStack.isEmpty) {
      slot.stack = ItemStack.EMPTY
    } else {
      slot.onSlotChanged()
    }

    return clickedStack
  }
}
