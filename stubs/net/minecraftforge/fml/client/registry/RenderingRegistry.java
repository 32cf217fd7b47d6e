// Stand-in for Forge 28 (net.minecraftforge.fml.client.registry.RenderingRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
}
