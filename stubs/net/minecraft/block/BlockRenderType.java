// Stand-in for Minecraft 1.14.4 (net.minecraft.block.BlockRenderType): a plain replacement holding only what the mod calls.
package net.minecraft.block;

public enum BlockRenderType {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
