// Stand-in for Minecraft 1.14.4 (net.minecraft.potion.Effect): a plain replacement holding only what the mod calls.
package net.minecraft.potion;

public class Effect extends net.minecraftforge.registries.ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int liquidColor;
    public Effect(EffectType type, int liquidColor) { this.type = type; this.liquidColor = liquidColor; }
    public int func_76401_j() { return liquidColor; }
    public int getLiquidColor() { return liquidColor; }
    public boolean func_76403_b() { return false; }
    public EffectType getType() { return type; }
    public boolean func_188408_i() { return type == EffectType.BENEFICIAL; }
}
