// Stand-in for Forge 28 (net.minecraftforge.registries.ForgeRegistries): a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

public class ForgeRegistries {
}
