// Stand-in for Minecraft 1.14.4 (net.minecraft.advancements.criterion.FilledBucketTrigger): a plain replacement holding only what the mod calls.
package net.minecraft.advancements.criterion;

public class FilledBucketTrigger {
    private final java.util.List<java.util.function.BiConsumer<net.minecraft.entity.player.ServerPlayerEntity, net.minecraft.item.ItemStack>> listeners = new java.util.ArrayList<>();
    public void addListener(java.util.function.BiConsumer<net.minecraft.entity.player.ServerPlayerEntity, net.minecraft.item.ItemStack> l) { listeners.add(l); }
    /**
     * Every added listener is called with no item check. The real trigger only grants criteria
     * whose item predicate matches the stack, tracked per player's advancements.
     */
    public void func_204817_a(net.minecraft.entity.player.ServerPlayerEntity player, net.minecraft.item.ItemStack stack) { for (java.util.function.BiConsumer<net.minecraft.entity.player.ServerPlayerEntity, net.minecraft.item.ItemStack> l : listeners) l.accept(player, stack); }
    public void trigger(net.minecraft.entity.player.ServerPlayerEntity player, net.minecraft.item.ItemStack stack) { func_204817_a(player, stack); }
}
