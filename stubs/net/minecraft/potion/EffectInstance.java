// Stand-in for Minecraft 1.14.4 (net.minecraft.potion.EffectInstance): a plain replacement holding only what the mod calls.
package net.minecraft.potion;

public class EffectInstance implements Comparable<EffectInstance> {
    private final Effect potion;
    private int duration, amplifier;
    private boolean ambient, showParticles = true, showIcon = true;
    public EffectInstance(Effect potion) { this(potion, 0, 0); }
    public EffectInstance(Effect potion, int duration) { this(potion, duration, 0); }
    public EffectInstance(Effect potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }
    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) { this.potion = potion; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.showParticles = showParticles; }
    public EffectInstance(EffectInstance other) { this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles); }
    public Effect func_188419_a() { return potion; }
    public Effect getPotion() { return potion; }
    public int func_76459_b() { return duration; }
    public int getDuration() { return duration; }
    public int func_76458_c() { return amplifier; }
    public int getAmplifier() { return amplifier; }
    public boolean func_82720_e() { return ambient; }
    public boolean func_188418_e() { return showParticles; }
    /**
     * Only the amplifier and duration merge here; Minecraft's combine also takes the other
     * instance's ambient and particle flags.
     */
    public boolean func_76452_a(EffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (other.amplifier == amplifier && duration < other.duration) { duration = other.duration; changed = true; }
        return changed;
    }
    /**
     * Orders by duration alone; Minecraft's compareTo also compares the ambient flag and the
     * effect colour.
     */
    public int compareTo(EffectInstance o) { return Integer.compare(duration, o.duration); }
    @Override public boolean equals(Object o) { return o instanceof EffectInstance && ((EffectInstance) o).potion == potion && ((EffectInstance) o).duration == duration && ((EffectInstance) o).amplifier == amplifier && ((EffectInstance) o).ambient == ambient; }
    @Override public int hashCode() { return ((potion.hashCode() * 31 + duration) * 31 + amplifier) * 31 + (ambient ? 1 : 0); }
}
