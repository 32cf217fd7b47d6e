// Stand-in for Forge 28 (net.minecraftforge.common.MinecraftForge): a plain replacement holding only what the mod calls.
package net.minecraftforge.common;

public class MinecraftForge {
}
