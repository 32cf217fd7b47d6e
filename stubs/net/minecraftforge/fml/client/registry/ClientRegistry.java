// Stand-in for Forge 28 (net.minecraftforge.fml.client.registry.ClientRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.client.registry;

public class ClientRegistry {
}
