// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.IntNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
    public IntNBT(int data) { super(data); }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeInt(data.intValue()); }
    public byte func_74732_a() { return 3; }
    public IntNBT func_74737_b() { return new IntNBT(data.intValue()); }
    @Override public String toString() { return data + ""; }
}
