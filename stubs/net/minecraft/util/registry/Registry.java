// Stand-in for Minecraft 1.14.4 (net.minecraft.util.registry.Registry): a plain replacement holding only what the mod calls.
package net.minecraft.util.registry;

public class Registry<T> {
}
