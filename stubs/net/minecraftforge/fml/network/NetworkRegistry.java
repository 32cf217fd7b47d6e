// Stand-in for Forge 28 (net.minecraftforge.fml.network.NetworkRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

public class NetworkRegistry {
}
