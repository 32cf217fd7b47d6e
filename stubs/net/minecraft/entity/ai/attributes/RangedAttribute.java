// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.attributes.RangedAttribute): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final IAttribute parent;
    private final String name;
    private final double defaultValue, minimumValue, maximumValue;

    /**
     * Minecraft throws for a minimum above the maximum or an out-of-range default; this stub
     * accepts both.
     */
    public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
        this.parent = parent;
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public IAttribute getParent() { return parent; }
    @Override public String func_111108_a() { return name; }
    @Override public double func_111110_b() { return defaultValue; }
    @Override public double func_111109_a(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }
}
