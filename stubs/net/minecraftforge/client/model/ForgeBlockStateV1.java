// Stand-in for Forge 28 (net.minecraftforge.client.model.ForgeBlockStateV1): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model;

public class ForgeBlockStateV1 {
    public static class Transforms {
    }
}
