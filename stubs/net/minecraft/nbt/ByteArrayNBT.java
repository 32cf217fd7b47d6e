// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.ByteArrayNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

/**
 * Only an INBT here; Minecraft's ByteArrayNBT extends CollectionNBT, so it is also a list of
 * ByteNBT.
 */
public class ByteArrayNBT implements INBT {
    private byte[] data;
    public ByteArrayNBT(byte[] data) { this.data = data; }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeInt(data.length); out.write(data); }
    public byte func_74732_a() { return 7; }
    public ByteArrayNBT func_74737_b() { return new ByteArrayNBT(data.clone()); }
    public byte[] func_150292_c() { return data; }
    public byte[] getByteArray() { return data; }
    @Override public String toString() { StringBuilder b = new StringBuilder("[B;"); for (int i = 0; i < data.length; i++) { if (i > 0) b.append(','); b.append(data[i]).append('B'); } return b.append(']').toString(); }
    @Override public boolean equals(Object o) { return o instanceof ByteArrayNBT && java.util.Arrays.equals(data, ((ByteArrayNBT) o).data); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(data); }
}
