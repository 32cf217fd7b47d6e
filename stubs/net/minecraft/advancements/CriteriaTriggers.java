// Stand-in for Minecraft 1.14.4 (net.minecraft.advancements.CriteriaTriggers): a plain replacement holding only what the mod calls.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
