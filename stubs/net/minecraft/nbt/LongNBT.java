// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.LongNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT {
    public LongNBT(long data) { super(data); }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeLong(data.longValue()); }
    public byte func_74732_a() { return 4; }
    public LongNBT func_74737_b() { return new LongNBT(data.longValue()); }
    @Override public String toString() { return data + "L"; }
}
