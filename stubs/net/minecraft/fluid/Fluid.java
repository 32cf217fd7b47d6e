// Stand-in for Minecraft 1.14.4 (net.minecraft.fluid.Fluid): a plain replacement holding only what the mod calls.
package net.minecraft.fluid;

public abstract class Fluid {
}
