// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.ChunkGenerator): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen;

import net.minecraft.world.IWorld;

public abstract class ChunkGenerator<C extends GenerationSettings> {
    protected final IWorld field_222540_a;
    protected final C field_222542_c;
    public ChunkGenerator(IWorld world, C settings) { field_222540_a = world; field_222542_c = settings; }
    public C func_201496_a_() { return field_222542_c; }
    public int func_205470_d() { return 256; }
    public int func_222530_f(int x, int z, net.minecraft.world.gen.Heightmap.Type type) { return field_222540_a.func_201676_a(type, x, z); }
}
