// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.EndNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class EndNBT implements INBT {
    public static final EndNBT INSTANCE = new EndNBT();
    public void func_74734_a(java.io.DataOutput out) { }
    public byte func_74732_a() { return 0; }
    public EndNBT func_74737_b() { return this; }
    @Override public String toString() { return "END"; }
}
