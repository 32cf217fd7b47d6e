// Stand-in for Minecraft 1.14.4 (net.minecraft.particles.ParticleType): a plain replacement holding only what the mod calls.
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> extends net.minecraftforge.registries.ForgeRegistryEntry<ParticleType<?>> {
    private final boolean alwaysShow;
    private final IParticleData.IDeserializer<T> deserializer;
    public ParticleType(boolean alwaysShow, IParticleData.IDeserializer<T> deserializer) { this.alwaysShow = alwaysShow; this.deserializer = deserializer; }
    public boolean func_197575_f() { return alwaysShow; }
    public IParticleData.IDeserializer<T> func_197571_g() { return deserializer; }
}
