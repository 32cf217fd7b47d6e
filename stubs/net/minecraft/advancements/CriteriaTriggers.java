// Stand-in for Minecraft 1.14.4 (net.minecraft.advancements.CriteriaTriggers): a plain replacement holding only what the mod calls.
package net.minecraft.advancements;

public class CriteriaTriggers {
    public static final net.minecraft.advancements.criterion.FilledBucketTrigger field_204813_j = new net.minecraft.advancements.criterion.FilledBucketTrigger();
    public static final net.minecraft.advancements.criterion.FilledBucketTrigger FILLED_BUCKET = field_204813_j;
}
