// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.GenerationSettings): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen;

public class GenerationSettings {
    public int func_214967_t() { return 63; }
}
