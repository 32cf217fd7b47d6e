// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.attributes.IAttribute): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();
    double func_111109_a(double value);
    double func_111110_b();
}
