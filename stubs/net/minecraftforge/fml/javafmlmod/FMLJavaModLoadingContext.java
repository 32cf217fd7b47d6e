// Stand-in for Forge 28 (net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
