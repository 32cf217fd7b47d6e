// Stand-in for Minecraft 1.14.4 (net.minecraft.client.world.ClientWorld): the client side's world, a plain World with isRemote set.
package net.minecraft.client.world;

import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() { super(true); }

    /** A particle shown here is made by the factory registered for its type and added to the particle manager. */
    @Override public void func_195594_a(net.minecraft.particles.IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {
        net.minecraft.client.Minecraft.func_71410_x().field_71452_i.func_199280_a(particle, x, y, z, dx, dy, dz);
    }
    @Override public void func_195590_a(net.minecraft.particles.IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) { func_195594_a(particle, x, y, z, dx, dy, dz); }

    /** The block changes the server sends: every block that differs is set as the server has it. */
    public void copyBlocksFrom(World server) {
        Map<BlockPos, BlockState> theirs = server.getBlockMap();
        for (BlockPos pos : new ArrayList<>(blocks.keySet())) if (!theirs.containsKey(pos)) func_217377_a(pos, false);
        for (Map.Entry<BlockPos, BlockState> e : theirs.entrySet()) if (blocks.get(e.getKey()) != e.getValue()) func_180501_a(e.getKey(), e.getValue(), 3);
    }
}
