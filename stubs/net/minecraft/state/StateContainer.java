// Stand-in for Minecraft 1.14.4 (net.minecraft.state.StateContainer): a plain replacement holding only what the mod calls.
package net.minecraft.state;

public class StateContainer<O, S> {
    public static class Builder<O, S> {
    }
}
