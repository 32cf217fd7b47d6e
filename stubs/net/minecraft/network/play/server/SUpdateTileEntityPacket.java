// Stand-in for Minecraft 1.14.4 (net.minecraft.network.play.server.SUpdateTileEntityPacket): a plain replacement holding only what the mod calls.
package net.minecraft.network.play.server;

public class SUpdateTileEntityPacket implements net.minecraft.network.IPacket<Object> {
}
