// Stand-in for Minecraft 1.14.4 (net.minecraft.particles.IParticleData): a plain replacement holding only what the mod calls.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> getType();
    void write(net.minecraft.network.PacketBuffer buffer);
    String getParameters();
    default ParticleType<?> func_197554_b() { return getType(); }
    default void func_197553_a(net.minecraft.network.PacketBuffer buffer) { write(buffer); }
    default String func_197555_a() { return getParameters(); }

    interface IDeserializer<T extends IParticleData> {
        T deserialize(ParticleType<T> type, com.mojang.brigadier.StringReader reader) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
        T read(ParticleType<T> type, net.minecraft.network.PacketBuffer buffer);
        default T func_197544_b(ParticleType<T> type, com.mojang.brigadier.StringReader reader) throws com.mojang.brigadier.exceptions.CommandSyntaxException { return deserialize(type, reader); }
        default T func_197543_b(ParticleType<T> type, net.minecraft.network.PacketBuffer buffer) { return read(type, buffer); }
    }
}
