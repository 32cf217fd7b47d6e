// Stand-in for Minecraft 1.14.4 (net.minecraft.util.ResourceLocation): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    public int compareTo(ResourceLocation o) { return 0; }
}
