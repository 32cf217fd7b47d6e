// Stand-in for Minecraft 1.14.4 (net.minecraft.network.play.server.SChangeGameStatePacket): a plain replacement holding only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.PacketBuffer;

/**
 * Handling is inherited empty, while the game's packet passes itself to its handler.
 */
public class SChangeGameStatePacket implements net.minecraft.network.IPacket<Object> {
    private int state;
    private float value;

    public SChangeGameStatePacket() { }
    public SChangeGameStatePacket(int state, float value) { this.state = state; this.value = value; }

    @Override public void func_148837_a(PacketBuffer buf) { state = buf.readUnsignedByte(); value = buf.readFloat(); }
    @Override public void func_148840_b(PacketBuffer buf) { buf.writeByte(state); buf.writeFloat(value); }
    public int func_149138_c() { return state; }
    public float func_149137_d() { return value; }
}
