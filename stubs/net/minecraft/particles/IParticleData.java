// Stand-in for Minecraft 1.14.4 (net.minecraft.particles.IParticleData): a plain replacement holding only what the mod calls.
package net.minecraft.particles;

public interface IParticleData {
    public interface IDeserializer<T extends IParticleData> {
    }
}
