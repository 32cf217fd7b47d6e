// Stand-in for Minecraft 1.14.4 (net.minecraft.world.world.server.ServerWorld): a plain replacement holding only what the mod calls.
package net.minecraft.world.server;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.dimension.DimensionType;

public class ServerWorld extends net.minecraft.world.World {
    private final ServerChunkProvider chunkProvider = new ServerChunkProvider(this);
    public ServerWorld() { super(false); }
    public ServerWorld(MinecraftServer server, DimensionType type) { super(false, type); this.server = server; }
    public ServerChunkProvider func_72863_F() { return chunkProvider; }
    /**
     * The lookup scans the entities list here, while Minecraft's ServerWorld reads a map keyed by
     * UUID.
     */
    public Entity func_217461_a(UUID uuid) { for (Entity e : entities) if (uuid.equals(e.func_110124_au())) return e; return null; }
}
