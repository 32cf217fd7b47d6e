// Stand-in for Minecraft 1.14.4 (net.minecraft.resources.IResourceManager): a plain replacement holding only what the mod calls.
package net.minecraft.resources;

public interface IResourceManager {
    default java.util.Set<String> func_199001_a() { return java.util.Collections.emptySet(); }
}
