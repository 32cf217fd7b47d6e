// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.ShortNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT {
    private final short data;
    public ShortNBT(short data) { this.data = data; }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeShort(data); }
    public byte func_74732_a() { return 2; }
    public ShortNBT func_74737_b() { return new ShortNBT(data); }
    public long func_150291_c() { return (long) data; }
    public int func_150287_d() { return (int) data; }
    public short func_150289_e() { return (short) data; }
    public byte func_150290_f() { return (byte) data; }
    public double func_150286_g() { return data; }
    public float func_150288_h() { return (float) data; }
    public Number func_209908_j() { return data; }
    @Override public String toString() { return data + "s"; }
}
