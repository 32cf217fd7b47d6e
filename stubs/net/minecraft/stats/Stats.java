// Stand-in for Minecraft 1.14.4 (net.minecraft.stats.Stats): a plain replacement holding only what the mod calls.
package net.minecraft.stats;

public class Stats {
}
