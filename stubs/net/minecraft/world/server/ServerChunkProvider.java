// Stand-in for Minecraft 1.14.4 (net.minecraft.world.world.server.ServerChunkProvider): a plain replacement holding only what the mod calls.
package net.minecraft.world.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class ServerChunkProvider {
    private final ServerWorld world;
    public ServerChunkProvider(ServerWorld world) { this.world = world; }
    public ServerWorld func_212849_a_() { return world; }
    public void func_217218_b(Entity entity, IPacket<?> packet) {}
}
