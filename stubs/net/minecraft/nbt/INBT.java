// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.INBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public interface INBT {
    void func_74734_a(java.io.DataOutput out) throws java.io.IOException;
    byte func_74732_a();
    INBT func_74737_b();
    default void write(java.io.DataOutput out) throws java.io.IOException { func_74734_a(out); }
    default byte getId() { return func_74732_a(); }
    default INBT copy() { return func_74737_b(); }
    default String func_150285_a_() { return toString(); }
    default String getString() { return func_150285_a_(); }
    /**
     * Gives plain toString text, without the game's colouring.
     */
    default net.minecraft.util.text.ITextComponent func_197637_c() { return new net.minecraft.util.text.StringTextComponent(toString()); }
    default net.minecraft.util.text.ITextComponent toFormattedComponent() { return func_197637_c(); }

    static INBT create(byte id) {
        switch (id) {
            case 0: return EndNBT.INSTANCE;
            case 1: return new ByteNBT((byte) 0);
            case 2: return new ShortNBT((short) 0);
            case 3: return new IntNBT(0);
            case 4: return new LongNBT(0L);
            case 5: return new FloatNBT(0F);
            case 6: return new DoubleNBT(0D);
            case 7: return new ByteArrayNBT(new byte[0]);
            case 8: return new StringNBT("");
            case 9: return new ListNBT();
            case 10: return new CompoundNBT();
            case 11: return new IntArrayNBT(new int[0]);
            case 12: return new LongArrayNBT(new long[0]);
            default: throw new IllegalArgumentException("Unknown NBT type " + id);
        }
    }
    /**
     * Unlike the game, no depth or size limit is kept, and a list with entries but element type 0
     * is not refused.
     */
    static INBT read(byte id, java.io.DataInput in) throws java.io.IOException {
        switch (id) {
            case 0: return EndNBT.INSTANCE;
            case 1: return new ByteNBT(in.readByte());
            case 2: return new ShortNBT(in.readShort());
            case 3: return new IntNBT(in.readInt());
            case 4: return new LongNBT(in.readLong());
            case 5: return new FloatNBT(in.readFloat());
            case 6: return new DoubleNBT(in.readDouble());
            case 7: { byte[] b = new byte[in.readInt()]; in.readFully(b); return new ByteArrayNBT(b); }
            case 8: return new StringNBT(in.readUTF());
            case 9: {
                byte t = in.readByte(); int n = in.readInt(); ListNBT l = new ListNBT();
                for (int i = 0; i < n; i++) l.add(read(t, in));
                return l;
            }
            case 10: {
                CompoundNBT c = new CompoundNBT();
                byte t;
                while ((t = in.readByte()) != 0) { String k = in.readUTF(); c.func_218657_a(k, read(t, in)); }
                return c;
            }
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new IntArrayNBT(a); }
            case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new LongArrayNBT(a); }
            default: throw new java.io.IOException("Unknown NBT type " + id);
        }
    }
}
