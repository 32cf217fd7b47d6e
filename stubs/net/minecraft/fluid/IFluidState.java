// Stand-in for Minecraft 1.14.4 (net.minecraft.fluid.IFluidState): a plain replacement holding only what the mod calls.
package net.minecraft.fluid;

public interface IFluidState {
    Fluid func_206886_c();
}
