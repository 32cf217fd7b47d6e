// Stand-in for Minecraft 1.14.4 (net.minecraft.client.particle.IParticleRenderType): a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

public interface IParticleRenderType {
    /**
     * Constants here only name themselves; Minecraft's also begin and finish rendering.
     */
    IParticleRenderType PARTICLE_SHEET_OPAQUE = new IParticleRenderType() { public String toString() { return "PARTICLE_SHEET_OPAQUE"; } };
    IParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new IParticleRenderType() { public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; } };
    IParticleRenderType CUSTOM = new IParticleRenderType() { public String toString() { return "CUSTOM"; } };
    IParticleRenderType NO_RENDER = new IParticleRenderType() { public String toString() { return "NO_RENDER"; } };
}
