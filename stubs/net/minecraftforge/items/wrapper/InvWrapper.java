// Stand-in for Forge 28 (net.minecraftforge.items.wrapper.InvWrapper): a plain replacement holding only what the mod calls.
package net.minecraftforge.items.wrapper;

public class InvWrapper implements net.minecraftforge.items.IItemHandlerModifiable {
}
