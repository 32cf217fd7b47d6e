// Stand-in for Minecraft 1.14.4 (net.minecraft.particles.BasicParticleType): a plain replacement holding only what the mod calls.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    private static final IParticleData.IDeserializer<BasicParticleType> DESERIALIZER = new IParticleData.IDeserializer<BasicParticleType>() {
        public BasicParticleType deserialize(ParticleType<BasicParticleType> type, com.mojang.brigadier.StringReader reader) { return (BasicParticleType) type; }
        public BasicParticleType read(ParticleType<BasicParticleType> type, net.minecraft.network.PacketBuffer buffer) { return (BasicParticleType) type; }
    };
    public BasicParticleType(boolean alwaysShow) { super(alwaysShow, DESERIALIZER); }
    public BasicParticleType getType() { return this; }
    public void write(net.minecraft.network.PacketBuffer buffer) { }
    /**
     * Takes the Forge registry name, empty if unset; Minecraft takes the key from its particle
     * registry.
     */
    public String getParameters() { net.minecraft.util.ResourceLocation id = getRegistryName(); return id == null ? "" : id.toString(); }
}
