// Stand-in for Minecraft 1.14.4 (net.minecraft.world.storage.loot.LootContext): a plain replacement holding only what the mod calls.
package net.minecraft.world.storage.loot;

public class LootContext {
    public static class Builder {
    }
}
