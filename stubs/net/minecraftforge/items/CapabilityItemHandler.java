// Stand-in for Forge 28 (net.minecraftforge.items.CapabilityItemHandler): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler {
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>(IItemHandler.class.getName(), () -> new ItemStackHandler());
}
