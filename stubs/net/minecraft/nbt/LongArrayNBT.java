// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.LongArrayNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

/**
 * Only an INBT here; Minecraft's LongArrayNBT extends CollectionNBT, making it a list of LongNBT.
 */
public class LongArrayNBT implements INBT {
    private long[] data;
    public LongArrayNBT(long[] data) { this.data = data; }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeInt(data.length); for (long i : data) out.writeLong(i); }
    public byte func_74732_a() { return 12; }
    public LongArrayNBT func_74737_b() { return new LongArrayNBT(data.clone()); }
    public long[] func_197652_h() { return data; }
    @Override public String toString() { StringBuilder b = new StringBuilder("[L;"); for (int i = 0; i < data.length; i++) { if (i > 0) b.append(','); b.append(data[i]).append('L'); } return b.append(']').toString(); }
    @Override public boolean equals(Object o) { return o instanceof LongArrayNBT && java.util.Arrays.equals(data, ((LongArrayNBT) o).data); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(data); }
}
