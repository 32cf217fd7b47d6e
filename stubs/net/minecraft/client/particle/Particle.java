// Stand-in for Minecraft 1.14.4 (net.minecraft.client.particle.Particle): a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

public abstract class Particle {
}
