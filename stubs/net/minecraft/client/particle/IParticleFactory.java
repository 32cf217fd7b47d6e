// Stand-in for Minecraft 1.14.4 (net.minecraft.client.particle.IParticleFactory): a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public interface IParticleFactory<T extends net.minecraft.particles.IParticleData> {
    Particle makeParticle(T typeIn, World worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
