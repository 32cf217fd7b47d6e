// Stand-in for Minecraft 1.14.4 (net.minecraft.particles.ItemParticleData): a plain replacement holding only what the mod calls.
package net.minecraft.particles;

public class ItemParticleData implements IParticleData {
}
