// Stand-in for Minecraft 1.14.4 (net.minecraft.potion.Effects): a plain replacement holding only what the mod calls.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76430_j = new Effect(EffectType.BENEFICIAL, 2293580);
    public static final Effect JUMP_BOOST = field_76430_j;
}
