// Stand-in for Minecraft 1.14.4 (net.minecraft.fluid.Fluids): a plain replacement holding only what the mod calls.
package net.minecraft.fluid;

public class Fluids {
    public static final Fluid field_204541_a = new Fluid() {};
    public static final Fluid EMPTY = field_204541_a;
    public static final Fluid field_204546_a = new Fluid() {};
    public static final Fluid WATER = field_204546_a;
    public static final Fluid field_207212_b = new Fluid() {};
    public static final Fluid LAVA = field_207212_b;
}
