// Stand-in for Minecraft 1.14.4 (net.minecraft.potion.EffectType): a plain replacement holding only what the mod calls.
package net.minecraft.potion;

public enum EffectType {
    BENEFICIAL, HARMFUL, NEUTRAL;
}
