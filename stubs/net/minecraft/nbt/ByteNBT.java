// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.ByteNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    private final byte data;
    public ByteNBT(byte data) { this.data = data; }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeByte(data); }
    public byte func_74732_a() { return 1; }
    public ByteNBT func_74737_b() { return new ByteNBT(data); }
    public long func_150291_c() { return (long) data; }
    public int func_150287_d() { return (int) data; }
    public short func_150289_e() { return (short) data; }
    public byte func_150290_f() { return (byte) data; }
    public double func_150286_g() { return data; }
    public float func_150288_h() { return (float) data; }
    public Number func_209908_j() { return data; }
    @Override public String toString() { return data + "b"; }
}
