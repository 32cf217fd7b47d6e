// Stand-in for Minecraft 1.14.4 (net.minecraft.util.BlockRenderLayer): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT;
}
