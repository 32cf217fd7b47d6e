// Stand-in for Minecraft 1.14.4 (net.minecraft.tags.FluidTags): a plain replacement holding only what the mod calls.
package net.minecraft.tags;

public class FluidTags {
}
