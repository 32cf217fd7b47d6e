// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.DoubleNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class DoubleNBT extends NumberNBT {
    public DoubleNBT(double data) { super(data); }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeDouble(data.doubleValue()); }
    public byte func_74732_a() { return 6; }
    public DoubleNBT func_74737_b() { return new DoubleNBT(data.doubleValue()); }
    @Override public String toString() { return data + "d"; }
}
