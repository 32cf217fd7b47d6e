// Stand-in for Minecraft 1.14.4 (net.minecraft.world.storage.loot.LootContext): a plain replacement holding only what the mod calls.
package net.minecraft.world.storage.loot;

import java.util.Random;
import net.minecraft.world.server.ServerWorld;

public class LootContext {
    private final ServerWorld world;
    private final Random random;
    private LootContext(ServerWorld world, Random random) { this.world = world; this.random = random; }
    public ServerWorld func_202879_g() { return world; }
    public ServerWorld getWorld() { return world; }
    public Random func_216032_b() { return random; }
    public Random getRandom() { return random; }
    public static class Builder {
        private final ServerWorld world;
        private Random random;
        public Builder(ServerWorld world) { this.world = world; }
        public ServerWorld func_216018_a() { return world; }
        public ServerWorld getWorld() { return world; }
        public Builder func_216023_a(Random random) { this.random = random; return this; }
        /**
         * Unlike the real build, this takes no parameter set, so no required parameter is checked.
         */
        public LootContext func_216022_a() { return new LootContext(world, random != null ? random : world.func_201674_k()); }
    }
}
