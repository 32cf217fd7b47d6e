// Stand-in for Minecraft 1.14.4 (net.minecraft.server.MinecraftServer): a plain replacement holding only what the mod calls.
package net.minecraft.server;

public class MinecraftServer {
}
