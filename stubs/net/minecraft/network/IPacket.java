// Stand-in for Minecraft 1.14.4 (net.minecraft.network.IPacket): a plain replacement holding only what the mod calls.
package net.minecraft.network;

import java.io.IOException;

public interface IPacket<T> {
    default void func_148837_a(PacketBuffer buf) throws IOException { }
    default void func_148840_b(PacketBuffer buf) throws IOException { }
    default void func_148833_a(T handler) { }
}
