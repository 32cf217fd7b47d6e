// Stand-in for Minecraft 1.14.4 (net.minecraft.particles.ParticleTypes): a plain replacement holding only what the mod calls.
package net.minecraft.particles;

public class ParticleTypes {
    /**
     * Each type here is a bare object, unlike Minecraft, which registers every particle type under
     * a name.
     */
    public static final BasicParticleType field_197612_e = new BasicParticleType(false);
    public static final BasicParticleType BUBBLE = field_197612_e;
    public static final BasicParticleType field_197614_g = new BasicParticleType(false);
    public static final BasicParticleType CRIT = field_197614_g;
    public static final BasicParticleType field_197622_o = new BasicParticleType(false);
    public static final BasicParticleType ENCHANTED_HIT = field_197622_o;
    public static final BasicParticleType field_197631_x = new BasicParticleType(false);
    public static final BasicParticleType FLAME = field_197631_x;
    public static final BasicParticleType field_197601_L = new BasicParticleType(false);
    public static final BasicParticleType SMOKE = field_197601_L;
    public static final ParticleType<ItemParticleData> field_197591_B = new ParticleType<>(false, ItemParticleData.field_197557_a);
    public static final ParticleType<ItemParticleData> ITEM = field_197591_B;
}
