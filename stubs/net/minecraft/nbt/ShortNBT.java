// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.ShortNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT {
    public ShortNBT(short data) { super(data); }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeShort(data.shortValue()); }
    public byte func_74732_a() { return 2; }
    public ShortNBT func_74737_b() { return new ShortNBT(data.shortValue()); }
    @Override public String toString() { return data + "s"; }
}
