// Stand-in for Minecraft 1.14.4 (net.minecraft.block.PistonHeadBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

public class PistonHeadBlock extends Block {
}
