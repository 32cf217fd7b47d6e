// Stand-in for Minecraft 1.14.4 (net.minecraft.particles.ParticleType): a plain replacement holding only what the mod calls.
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> {
}
