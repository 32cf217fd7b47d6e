// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.Container): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public final NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public final List<Slot> field_75151_b = new java.util.ArrayList<>();
    public final int field_75152_c;
    private final ContainerType<?> containerType;

    protected Container(ContainerType<?> type, int id) { this.containerType = type; this.field_75152_c = id; }

    public ContainerType<?> func_216957_a() { if (containerType == null) throw new UnsupportedOperationException("Unable to construct this menu by type"); return containerType; }
    public ContainerType<?> getType() { return func_216957_a(); }
    public List<Slot> getInventorySlots() { return field_75151_b; }
    public int getWindowId() { return field_75152_c; }
    protected static void func_216962_a(IInventory inv, int size) { if (inv.func_70302_i_() < size) throw new IllegalArgumentException("Container size " + inv.func_70302_i_() + " is smaller than expected " + size); }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }
    protected Slot addSlot(Slot slot) { return func_75146_a(slot); }
    public Slot func_75139_a(int slotId) { return field_75151_b.get(slotId); }
    public Slot getSlot(int slotId) { return func_75139_a(slotId); }
    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> l = NonNullList.func_191196_a();
        for (Slot s : field_75151_b) l.add(s.func_75211_c());
        return l;
    }
    public NonNullList<ItemStack> getInventory() { return func_75138_a(); }
    /**
     * This only refreshes the snapshot list. Minecraft also sends each changed slot to the
     * container's listeners and syncs tracked values.
     */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), now)) field_75153_a.set(i, now.func_190926_b() ? ItemStack.field_190927_a : now.func_77946_l());
        }
    }
    public void detectAndSendChanges() { func_75142_b(); }
    public boolean func_75140_a(PlayerEntity player, int id) { return false; }

    /**
     * This always gives true here, while in Minecraft it is abstract and each container decides.
     */
    public boolean canInteractWith(PlayerEntity player) { return true; }
    public boolean func_75145_c(PlayerEntity player) { return canInteractWith(player); }

    public ItemStack transferStackInSlot(PlayerEntity player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }
    public ItemStack func_82846_b(PlayerEntity player, int index) { return transferStackInSlot(player, index); }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) { return slotClick(slotId, dragType, clickType, player); }
    /**
     * Only PICKUP, QUICK_MOVE, SWAP and THROW clicks do anything here. CLONE, QUICK_CRAFT and
     * PICKUP_ALL fall through and give an empty stack, whereas Minecraft handles drag-splitting,
     * creative cloning and collecting matching items.
     */
    public ItemStack slotClick(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        ItemStack result = ItemStack.field_190927_a;
        PlayerInventory inv = player.field_71071_by;
        if (clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) {
            if (slotId == -999) {
                ItemStack held = inv.func_70445_o();
                if (!held.func_190926_b()) {
                    if (dragType == 0) { player.func_71019_a(held, true); inv.func_70437_b(ItemStack.field_190927_a); }
                    else if (dragType == 1) { player.func_71019_a(held.func_77979_a(1), true); }
                }
            } else if (clickType == ClickType.QUICK_MOVE) {
                if (slotId < 0) return ItemStack.field_190927_a;
                Slot slot = field_75151_b.get(slotId);
                if (slot == null || !slot.func_82869_a(player)) return ItemStack.field_190927_a;
                for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId)) result = moved.func_77946_l();
            } else {
                if (slotId < 0) return ItemStack.field_190927_a;
                Slot slot = field_75151_b.get(slotId);
                if (slot != null) {
                    ItemStack inSlot = slot.func_75211_c();
                    ItemStack held = inv.func_70445_o();
                    if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();
                    if (inSlot.func_190926_b()) {
                        if (!held.func_190926_b() && slot.func_75214_a(held)) {
                            int n = dragType == 0 ? held.func_190916_E() : 1;
                            n = Math.min(n, slot.func_178170_b(held));
                            slot.func_75215_d(held.func_77979_a(n));
                        }
                    } else if (slot.func_82869_a(player)) {
                        if (held.func_190926_b()) {
                            int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                            inv.func_70437_b(slot.func_75209_a(n));
                            if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                            slot.func_190901_a(player, inv.func_70445_o());
                        } else if (slot.func_75214_a(held)) {
                            if (func_195929_a(inSlot, held)) {
                                int n = dragType == 0 ? held.func_190916_E() : 1;
                                n = Math.min(n, Math.min(slot.func_178170_b(held), held.func_77976_d()) - inSlot.func_190916_E());
                                if (n > 0) { held.func_190918_g(n); inSlot.func_190917_f(n); }
                            } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                                slot.func_75215_d(held);
                                inv.func_70437_b(inSlot);
                            }
                        } else if (held.func_77976_d() > 1 && func_195929_a(inSlot, held)) {
                            int n = inSlot.func_190916_E();
                            if (n + held.func_190916_E() <= held.func_77976_d()) {
                                held.func_190917_f(n);
                                inSlot = slot.func_75209_a(n);
                                if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                                slot.func_190901_a(player, inv.func_70445_o());
                            }
                        }
                    }
                    slot.func_75218_e();
                }
            }
        } else if (clickType == ClickType.SWAP && slotId >= 0 && dragType >= 0 && dragType < 9) {
            // The two stacks are swapped as copies, with no check of the slot's stack limit and no
            // take callback. Minecraft's swap respects the slot limit and moves a displaced item
            // elsewhere in the inventory or drops it.
            Slot slot = field_75151_b.get(slotId);
            ItemStack hotbar = inv.func_70301_a(dragType);
            ItemStack inSlot = slot.func_75211_c();
            if (slot.func_82869_a(player) && (hotbar.func_190926_b() || slot.func_75214_a(hotbar))) {
                inv.func_70299_a(dragType, inSlot.func_77946_l());
                slot.func_75215_d(hotbar.func_77946_l());
            }
        } else if (clickType == ClickType.THROW && inv.func_70445_o().func_190926_b() && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack s = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
                slot.func_190901_a(player, s);
                player.func_71019_a(s, true);
            }
        }
        return result;
    }

    public static boolean func_195929_a(ItemStack a, ItemStack b) { return a.func_77973_b() == b.func_77973_b() && ItemStack.func_77970_a(a, b); }
    public static boolean areItemsAndTagsEqual(ItemStack a, ItemStack b) { return func_195929_a(a, b); }
    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean stackSizeMatters) {
        boolean empty = slot == null || !slot.func_75216_d();
        if (!empty && stack.func_77969_a(slot.func_75211_c()) && ItemStack.func_77970_a(slot.func_75211_c(), stack))
            return slot.func_75211_c().func_190916_E() + (stackSizeMatters ? 0 : stack.func_190916_E()) <= stack.func_77976_d();
        return empty;
    }
    public boolean func_94530_a(ItemStack stack, Slot slot) { return true; }

    public void func_75134_a(PlayerEntity player) {
        PlayerInventory inv = player.field_71071_by;
        if (!inv.func_70445_o().func_190926_b()) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
    }
    public void func_75130_a(IInventory inv) { func_75142_b(); }

    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean flag = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.func_77985_e()) {
            while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = field_75151_b.get(i);
                ItemStack target = slot.func_75211_c();
                if (!target.func_190926_b() && func_195929_a(stack, target)) {
                    int j = target.func_190916_E() + stack.func_190916_E();
                    int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    if (j <= max) {
                        stack.func_190920_e(0); target.func_190920_e(j); slot.func_75218_e(); flag = true;
                    } else if (target.func_190916_E() < max) {
                        stack.func_190918_g(max - target.func_190916_E()); target.func_190920_e(max); slot.func_75218_e(); flag = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.func_190926_b()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = field_75151_b.get(i);
                ItemStack target = slot.func_75211_c();
                if (target.func_190926_b() && slot.func_75214_a(stack)) {
                    int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    if (stack.func_190916_E() > max) slot.func_75215_d(stack.func_77979_a(max));
                    else slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
                    slot.func_75218_e();
                    flag = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return flag;
    }
    protected boolean mergeItemStack(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) { return func_75135_a(stack, startIndex, endIndex, reverseDirection); }
}
