// Stand-in for Minecraft 1.14.4 (net.minecraft.world.server.ServerWorld): a plain replacement holding only what the mod calls.
package net.minecraft.world.server;

public class ServerWorld extends net.minecraft.world.World {
}
