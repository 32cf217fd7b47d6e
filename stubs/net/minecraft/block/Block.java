// Stand-in for Minecraft 1.14.4 (net.minecraft.block.Block): a plain replacement holding only what the mod calls.
package net.minecraft.block;

public class Block implements net.minecraft.util.IItemProvider {
    public static class Properties {
    }
}
