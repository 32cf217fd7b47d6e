// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.FloatNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class FloatNBT extends NumberNBT {
    public FloatNBT(float data) { super(data); }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeFloat(data.floatValue()); }
    public byte func_74732_a() { return 5; }
    public FloatNBT func_74737_b() { return new FloatNBT(data.floatValue()); }
    @Override public String toString() { return data + "f"; }
}
