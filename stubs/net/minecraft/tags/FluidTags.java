// Stand-in for Minecraft 1.14.4 (net.minecraft.tags.FluidTags): a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.ResourceLocation;

public class FluidTags {
    private static final TagCollection<Fluid> collection = new TagCollection<>();
    /**
     * Contents are set in code at class load here, while Minecraft fills fluid tags from data
     * packs.
     */
    public static final Tag<Fluid> field_206959_a = collection.func_199915_b(new ResourceLocation("minecraft", "water"));
    public static final Tag<Fluid> WATER = field_206959_a;
    public static final Tag<Fluid> field_206960_b = collection.func_199915_b(new ResourceLocation("minecraft", "lava"));
    public static final Tag<Fluid> LAVA = field_206960_b;
    static { field_206959_a.add(Fluids.field_204546_a); field_206960_b.add(Fluids.field_207212_b); }
    public static TagCollection<Fluid> func_211825_a() { return collection; }
    public static TagCollection<Fluid> getCollection() { return collection; }
}
