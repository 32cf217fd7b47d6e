// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.ListNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class ListNBT extends java.util.AbstractList<INBT> implements INBT {
    private final java.util.List<INBT> list = new java.util.ArrayList<>();
    private byte tagType = 0;
    public ListNBT() { }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException {
        tagType = list.isEmpty() ? 0 : list.get(0).func_74732_a();
        out.writeByte(tagType); out.writeInt(list.size());
        for (INBT t : list) t.func_74734_a(out);
    }
    public byte func_74732_a() { return 9; }
    public ListNBT func_74737_b() { ListNBT l = new ListNBT(); for (INBT t : list) l.add(t.func_74737_b()); return l; }
    public INBT get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public INBT set(int i, INBT t) { INBT old = list.get(i); list.set(i, t); return old; }
    /**
     * This add, like set, accepts any tag type, while the game's list refuses a tag whose type
     * differs from its element type.
     */
    public void add(int i, INBT t) { if (list.isEmpty()) tagType = t.func_74732_a(); list.add(i, t); }
    public INBT remove(int i) { INBT old = list.remove(i); if (list.isEmpty()) tagType = 0; return old; }
    public void clear() { list.clear(); tagType = 0; }
    public int func_150303_d() { return tagType; }
    public CompoundNBT func_150305_b(int i) { if (i >= 0 && i < list.size() && list.get(i) instanceof CompoundNBT) return (CompoundNBT) list.get(i); return new CompoundNBT(); }
    public CompoundNBT getCompound(int i) { return func_150305_b(i); }
    public ListNBT func_202169_e(int i) { if (i >= 0 && i < list.size() && list.get(i) instanceof ListNBT) return (ListNBT) list.get(i); return new ListNBT(); }
    public String func_150307_f(int i) { if (i < 0 || i >= list.size()) return ""; INBT t = list.get(i); return t instanceof StringNBT ? t.func_150285_a_() : t.toString(); }
    public String getString(int i) { return func_150307_f(i); }
    public int func_186858_c(int i) { if (i >= 0 && i < list.size() && list.get(i) instanceof IntNBT) return ((IntNBT) list.get(i)).func_150287_d(); return 0; }
    public int getInt(int i) { return func_186858_c(i); }
    public double func_150309_d(int i) { if (i >= 0 && i < list.size() && list.get(i) instanceof DoubleNBT) return ((DoubleNBT) list.get(i)).func_150286_g(); return 0; }
    public double getDouble(int i) { return func_150309_d(i); }
    public float func_150308_e(int i) { if (i >= 0 && i < list.size() && list.get(i) instanceof FloatNBT) return ((FloatNBT) list.get(i)).func_150288_h(); return 0; }
    public float getFloat(int i) { return func_150308_e(i); }
    @Override public String toString() { StringBuilder b = new StringBuilder("["); for (int i = 0; i < list.size(); i++) { if (i > 0) b.append(','); b.append(list.get(i)); } return b.append(']').toString(); }
    @Override public boolean equals(Object o) { return o instanceof ListNBT && list.equals(((ListNBT) o).list); }
    @Override public int hashCode() { return list.hashCode(); }
}
