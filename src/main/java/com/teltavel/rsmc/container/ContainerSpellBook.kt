/*
 * Runs a spell-selection screen that groups every known spell into named books, pages through them
 * 45 at a time, and binds the clicked spell either to a caster item or to the player. The
 * constructor builds the four navigation buttons, groups the spells into books, and then lays out
 * slots in a fixed order: slot 0 for the caster item, then the player slots, then 45 spell
 * buttons, then the four navigation buttons. Clicks on button slots are caught in the click
 * handler and run the button's action instead of moving items. Book and page indices are plain
 * mutable state that the buttons change and the spell buttons read when clicked.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.magic.spells.MagicSpell
import com.teltavel.rsmc.magic.spells.MagicSpells
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent

class ContainerSpellBook(windowId: Int, playerInventory: PlayerInventory) :
    Container(ContainerRegistry.spell_book, windowId) {
    /**
     * Player taken from the inventory; it is checked against spell requirements and receives the
     * bind messages.
     */
    private val usingPlayer = playerInventory.field_70458_d
    /**
     * One-slot holder for the optional caster item; the button slots also point at it, with index
     * -1.
     */
    private val spellBookInventory: Inventory = Inventory(1)
    private val prevBook: SlotButton
    private val nextBook: SlotButton
    private val prevPage: SlotButton
    private val nextPage: SlotButton

    private val spellBooks: List<SpellBook>
    /**
     * Fallback when no book exists at the selected index, so the getters below never return null.
     */
    private val defaultSpellBook = SpellBook("Unknown", listOf())
    private var selectedBookIndex = 0
    var selectedPageIndex = 0

    val selectedSpellBook: SpellBook
        get() = spellBooks.getOrNull(selectedBookIndex) ?: defaultSpellBook

    /**
     * Spells on the current page. For example, with 50 spells on page 1, start is 45 and end is
     * min(90, 50) = 50, which gives 5 spells.
     */
    val visibleSpells: List<MagicSpell>
        get() {
            val spells = selectedSpellBook.spells
            if (spells.isEmpty()) return spells

            val start = selectedPageIndex * 45
            val end = (selectedPageIndex * 45 + 45).coerceAtMost(spells.size)
            return spells.subList(start, end)
        }

    class SpellBook(
        val name: String,
        val spells: List<MagicSpell>,

        ) : Comparable<SpellBook> {
        override fun compareTo(other: SpellBook): Int {
            // Puts a book named "Standard" ahead of all others; the rest are ordered by name.
            return if (name == "Standard") -1 else if (other.name == "Standard") 1 else name.compareTo(other.name)
        }

        fun getPageCount(): Int {
            // Rounds up and never returns less than 1. For example, 0 spells gives 1 page, 45
            // gives 1, and 46 gives 2. That minimum keeps the modulo in flipPage from dividing by
            // zero.
            return maxOf((spells.size + 44) / 45, 1)
        }
    }

    private val playerInventory: PlayerInventory

    /**
     * When the screen is given up, any item still in slot 0 is handed back to the player so it is
     * not lost with the temporary inventory.
     */
    override fun func_75134_a(playerIn: PlayerEntity) {
        super.func_75134_a(playerIn)
        val stack = spellBookInventory.func_70301_a(0)
        if (!stack.func_190926_b()) {
            InventoryUtils.addPlayerItem(playerIn, stack, false)
        }
    }

    private fun initSlots() {
        // Only SpellCaster items can be put in slot 0.
        this.func_75146_a(SlotLambda(spellBookInventory, 0, 80, 109) { it.func_77973_b() is SpellCaster })
        addPlayerSlots(playerInventory, 8, 132, ::func_75146_a)
        var i = 0
        val rows = 5
        while (i < rows) {
            var k = 0
            val columns = 9
            while (k < columns) {
                // Grid position from 0 to 44. The spell is looked up from the page selected at
                // click time, so the buttons never need rebuilding.
                val index = k + i * 9
                val spellButton: Slot = SlotButton(
                    spellBookInventory, -1, 8 + k * SLOT_SIZE, 13 + i * SLOT_SIZE
                ) {

                    val spell = selectedSpellBook.spells.getOrNull(selectedPageIndex * 45 + index)
                    if (spell != null) bindSpell(spell)
                }
                this.func_75146_a(spellButton)
                k++
            }
            i++
        }

        this.func_75146_a(prevBook)
        this.func_75146_a(nextBook)
        this.func_75146_a(prevPage)
        this.func_75146_a(nextPage)
        this.func_75142_b()
    }

    /**
     * Does nothing if the player fails the spell's requirements. A caster in slot 0 takes priority
     * over binding the spell to the player.
     */
    private fun bindSpell(spell: MagicSpell) {
        val requirements: SkillRequirements = spell.requirements
        if (!requirements.canAccess(usingPlayer)) return
        val stack = spellBookInventory.func_70301_a(0)
        if (stack.func_77973_b() is SpellCaster) {
            stack.func_196082_o().func_74778_a("boundSpell", spell.name)
            // The message is sent only where field_72995_K is false.
            if (!usingPlayer.field_70170_p.field_72995_K) usingPlayer.func_145747_a(StringTextComponent(spell.name + " has been bound to the item!"))
        } else {
            usingPlayer.rsmc.boundSpell = spell.name
            if (!usingPlayer.field_70170_p.field_72995_K) usingPlayer.func_145747_a(StringTextComponent(spell.name + " has been bound to you!"))
        }
    }

    override fun func_75145_c(playerIn: PlayerEntity): Boolean {
        return true
    }

    /**
     * Slot 0 moves into slot range [1, 37), and slots 1 to 37 move into slot 0. Any other slot
     * falls through without moving anything.
     */
    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack {
        val slot = this.func_75139_a(slotIndex)
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a
        } else {
            val stackInSlot = slot.func_75211_c()
            val stack = stackInSlot.func_77946_l()
            if (slotIndex == 0) {
                if (!this.func_75135_a(stackInSlot, 1, 37, false)) {
                    return ItemStack.field_190927_a
                }
                slot.func_75220_a(stackInSlot, stack)
            } else {
                if (1 <= slotIndex && 37 >= slotIndex) {
                    if (!this.func_75135_a(stackInSlot, 0, 1, false)) {
                        return ItemStack.field_190927_a
                    }
                    slot.func_75220_a(stackInSlot, stack)
                }
            }
            if (stackInSlot.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a)
            } else {
                slot.func_75218_e()
            }
            val i = stackInSlot.func_190916_E()
            // An unchanged count means nothing moved, so an empty stack is returned.
            if (i == stack.func_190916_E()) {
                return ItemStack.field_190927_a
            }
            slot.func_190901_a(player, stackInSlot)
            return stack
        }
    }

    /**
     * Runs after the property initializers above. The buttons and spellBooks must be set before
     * initSlots adds them and the spell buttons read them.
     */
    init {
        this.playerInventory = playerInventory
        this.prevBook = SlotButton(this.spellBookInventory, -1, 8, 109, { swapSpellBook(-1) })
        this.nextBook = SlotButton(this.spellBookInventory, -1, 44, 109, { swapSpellBook(1) })
        this.prevPage = SlotButton(this.spellBookInventory, -1, 116, 109, { flipPage(-1) })
        this.nextPage = SlotButton(this.spellBookInventory, -1, 152, 109, { flipPage(1) })

        spellBooks = initSpellBooks()
        this.initSlots()
    }

    /**
     * A LinkedHashMap keeps the groups in the order they are first seen. "Standard" is pre-seeded,
     * and empty groups are dropped afterwards, so a "Standard" book appears only if it has spells.
     */
    private fun initSpellBooks(): List<SpellBook> {
        val spells = MagicSpells.getAllSpells()
        val ret: MutableMap<String, MutableList<MagicSpell>> = LinkedHashMap()
        ret["Standard"] = ArrayList()
        for (spell in spells) {
            ret.getOrPut(spell.spellBookName) { ArrayList() }.add(spell)
        }
        for (list in ret.values) {
            if (list.size > 1) {
                list.sortBy { it.requirements }
            }
        }
        return ret.filterValues { map: MutableList<MagicSpell> -> map.isNotEmpty() }
            .map { (key: String, value: MutableList<MagicSpell>) ->
                SpellBook(
                    key, value
                )
            }.sorted()
    }

    /**
     * Wraps in both directions. With 3 books at index 0, -1 gives ((-1 % 3) + 3) % 3 = 2. The page
     * is reset because the new book may have fewer pages.
     */
    private fun swapSpellBook(i: Int) {
        val bookCount = spellBooks.size
        if (bookCount < 2) return
        selectedPageIndex = 0
        selectedBookIndex = ((selectedBookIndex + i) % bookCount + bookCount) % bookCount
    }

    /**
     * Uses the same wrap-around as swapSpellBook, over the selected book's page count.
     */
    private fun flipPage(i: Int) {
        val pageCount = selectedSpellBook.getPageCount()
        selectedPageIndex = ((selectedPageIndex + i) % pageCount + pageCount) % pageCount

    }

    open override fun func_184996_a(
        slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity
    ): ItemStack {
        // Ids outside the slot list return an empty stack without any action.
        if (slotId >= 0 && slotId < this.field_75151_b.size) {
            val slot: Slot = this.func_75139_a(slotId)
            if (slot is SlotButton) {
                slot.onClick()
                // Called after the button action so the changed state gets synced before
                // returning.
                this.func_75142_b()
                return ItemStack.field_190927_a
            }
            return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        }
        return ItemStack.field_190927_a
    }

}
