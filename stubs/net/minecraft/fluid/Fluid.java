// Stand-in for Minecraft 1.14.4 (net.minecraft.fluid.Fluid): a plain replacement holding only what the mod calls.
package net.minecraft.fluid;

import net.minecraft.tags.Tag;

public abstract class Fluid extends net.minecraftforge.registries.ForgeRegistryEntry<Fluid> {
    public boolean func_207185_a(Tag<Fluid> tag) { return tag.func_199685_a_(this); }
    public boolean isIn(Tag<Fluid> tag) { return func_207185_a(tag); }
    public boolean func_207187_a(Fluid other) { return other == this; }
}
