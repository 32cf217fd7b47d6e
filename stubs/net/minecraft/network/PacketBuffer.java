// Stand-in for Minecraft 1.14.4 (net.minecraft.network.PacketBuffer): a plain replacement holding only what the mod calls.
package net.minecraft.network;

public class PacketBuffer {
}
