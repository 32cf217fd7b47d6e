// Stand-in for Minecraft 1.14.4 (net.minecraft.client.particle.IParticleRenderType): a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

public interface IParticleRenderType {
}
