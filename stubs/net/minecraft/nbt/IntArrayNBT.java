// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.IntArrayNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

/**
 * Only an INBT here; Minecraft's IntArrayNBT extends CollectionNBT, so it is also a list of
 * IntNBT.
 */
public class IntArrayNBT implements INBT {
    private int[] data;
    public IntArrayNBT(int[] data) { this.data = data; }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeInt(data.length); for (int i : data) out.writeInt(i); }
    public byte func_74732_a() { return 11; }
    public IntArrayNBT func_74737_b() { return new IntArrayNBT(data.clone()); }
    public int[] func_150302_c() { return data; }
    public int[] getIntArray() { return data; }
    @Override public String toString() { StringBuilder b = new StringBuilder("[I;"); for (int i = 0; i < data.length; i++) { if (i > 0) b.append(','); b.append(data[i]); } return b.append(']').toString(); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayNBT && java.util.Arrays.equals(data, ((IntArrayNBT) o).data); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(data); }
}
