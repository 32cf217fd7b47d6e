// Stand-in for Forge 28 (net.minecraftforge.fml.network.NetworkEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

public class NetworkEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Context {
    }
}
