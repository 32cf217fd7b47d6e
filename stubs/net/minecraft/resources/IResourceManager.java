// Stand-in for Minecraft 1.14.4 (net.minecraft.resources.IResourceManager): a plain replacement holding only what the mod calls.
package net.minecraft.resources;

public interface IResourceManager {
}
