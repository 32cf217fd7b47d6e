// Stand-in for Forge 28 (net.minecraftforge.fml.network.FMLPlayMessages): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

public class FMLPlayMessages {
    public static class SpawnEntity {
    }
}
