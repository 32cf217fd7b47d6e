// Stand-in for Forge 28 (net.minecraftforge.fml.network.PacketDistributor): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

public class PacketDistributor<T> {
    public static class PacketTarget {
    }
}
