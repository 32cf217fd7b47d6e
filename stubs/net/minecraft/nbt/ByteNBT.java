// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.ByteNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    public ByteNBT(byte data) { super(data); }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeByte(data.byteValue()); }
    public byte func_74732_a() { return 1; }
    public ByteNBT func_74737_b() { return new ByteNBT(data.byteValue()); }
    @Override public String toString() { return data + "b"; }
}
