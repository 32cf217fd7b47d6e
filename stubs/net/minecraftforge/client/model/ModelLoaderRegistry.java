// Stand-in for Forge 28 (net.minecraftforge.client.model.ModelLoaderRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model;

public class ModelLoaderRegistry {
}
