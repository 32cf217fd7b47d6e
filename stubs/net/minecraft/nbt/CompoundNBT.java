// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.CompoundNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class CompoundNBT implements INBT {
    /**
     * Keys keep insertion order here, so written and printed output follow it, whereas the game
     * stores them in a HashMap with no set order.
     */
    private final java.util.Map<String, INBT> map = new java.util.LinkedHashMap<>();
    public CompoundNBT() { }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException {
        for (java.util.Map.Entry<String, INBT> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            if (e.getValue().func_74732_a() != 0) { out.writeUTF(e.getKey()); e.getValue().func_74734_a(out); }
        }
        out.writeByte(0);
    }
    public byte func_74732_a() { return 10; }
    public CompoundNBT func_74737_b() { CompoundNBT c = new CompoundNBT(); map.forEach((k, v) -> c.map.put(k, v.func_74737_b())); return c; }
    public CompoundNBT copy() { return func_74737_b(); }
    public java.util.Set<String> func_150296_c() { return map.keySet(); }
    public java.util.Set<String> keySet() { return func_150296_c(); }
    public int size() { return map.size(); }
    public boolean isEmpty() { return map.isEmpty(); }
    public INBT func_218657_a(String key, INBT value) { return map.put(key, value); }
    public INBT put(String key, INBT value) { return func_218657_a(key, value); }
    public void func_74774_a(String k, byte v) { map.put(k, new ByteNBT(v)); }
    public void func_74777_a(String k, short v) { map.put(k, new ShortNBT(v)); }
    public void func_74768_a(String k, int v) { map.put(k, new IntNBT(v)); }
    public void putInt(String k, int v) { func_74768_a(k, v); }
    public void func_74772_a(String k, long v) { map.put(k, new LongNBT(v)); }
    public void putLong(String k, long v) { func_74772_a(k, v); }
    public void func_186854_a(String k, java.util.UUID v) { func_74772_a(k + "Most", v.getMostSignificantBits()); func_74772_a(k + "Least", v.getLeastSignificantBits()); }
    public java.util.UUID func_186857_a(String k) { return new java.util.UUID(func_74763_f(k + "Most"), func_74763_f(k + "Least")); }
    public boolean func_186855_b(String k) { return func_150297_b(k + "Most", 99) && func_150297_b(k + "Least", 99); }
    public void func_74776_a(String k, float v) { map.put(k, new FloatNBT(v)); }
    public void func_74780_a(String k, double v) { map.put(k, new DoubleNBT(v)); }
    public void putDouble(String k, double v) { func_74780_a(k, v); }
    public void func_74778_a(String k, String v) { map.put(k, new StringNBT(v)); }
    public void putString(String k, String v) { func_74778_a(k, v); }
    public void func_74773_a(String k, byte[] v) { map.put(k, new ByteArrayNBT(v)); }
    public void func_74783_a(String k, int[] v) { map.put(k, new IntArrayNBT(v)); }
    public void func_197646_a(String k, long[] v) { map.put(k, new LongArrayNBT(v)); }
    public void func_74757_a(String k, boolean v) { func_74774_a(k, (byte) (v ? 1 : 0)); }
    public void putBoolean(String k, boolean v) { func_74757_a(k, v); }
    public INBT func_74781_a(String k) { return map.get(k); }
    public INBT get(String k) { return func_74781_a(k); }
    public byte func_150299_b(String k) { INBT t = map.get(k); return t == null ? 0 : t.func_74732_a(); }
    public boolean func_74764_b(String k) { return map.containsKey(k); }
    public boolean contains(String k) { return func_74764_b(k); }
    public boolean func_150297_b(String k, int type) {
        int id = func_150299_b(k);
        if (id == type) return true;
        if (type != 99) return false;
        return id >= 1 && id <= 6;
    }
    public boolean contains(String k, int type) { return func_150297_b(k, type); }
    private NumberNBT num(String k) { INBT t = map.get(k); return t instanceof NumberNBT ? (NumberNBT) t : null; }
    public byte func_74771_c(String k) { NumberNBT n = num(k); return n == null ? 0 : n.func_150290_f(); }
    public byte getByte(String k) { return func_74771_c(k); }
    public short func_74765_d(String k) { NumberNBT n = num(k); return n == null ? 0 : n.func_150289_e(); }
    public short getShort(String k) { return func_74765_d(k); }
    public int func_74762_e(String k) { NumberNBT n = num(k); return n == null ? 0 : n.func_150287_d(); }
    public int getInt(String k) { return func_74762_e(k); }
    public long func_74763_f(String k) { NumberNBT n = num(k); return n == null ? 0L : n.func_150291_c(); }
    public long getLong(String k) { return func_74763_f(k); }
    public float func_74760_g(String k) { NumberNBT n = num(k); return n == null ? 0F : n.func_150288_h(); }
    public float getFloat(String k) { return func_74760_g(k); }
    public double func_74769_h(String k) { NumberNBT n = num(k); return n == null ? 0D : n.func_150286_g(); }
    public double getDouble(String k) { return func_74769_h(k); }
    /**
     * A tag of another type gives its text form here, so an IntNBT of 5 gives "5", where the game
     * gives an empty string.
     */
    public String func_74779_i(String k) { INBT t = map.get(k); return t instanceof StringNBT ? t.func_150285_a_() : (t == null ? "" : t.func_150285_a_()); }
    public String getString(String k) { return func_74779_i(k); }
    public byte[] func_74770_j(String k) { INBT t = map.get(k); return t instanceof ByteArrayNBT ? ((ByteArrayNBT) t).func_150292_c() : new byte[0]; }
    public byte[] getByteArray(String k) { return func_74770_j(k); }
    public int[] func_74759_k(String k) { INBT t = map.get(k); return t instanceof IntArrayNBT ? ((IntArrayNBT) t).func_150302_c() : new int[0]; }
    public int[] getIntArray(String k) { return func_74759_k(k); }
    public long[] func_197645_o(String k) { INBT t = map.get(k); return t instanceof LongArrayNBT ? ((LongArrayNBT) t).func_197652_h() : new long[0]; }
    public CompoundNBT func_74775_l(String k) { INBT t = map.get(k); return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT(); }
    public CompoundNBT getCompound(String k) { return func_74775_l(k); }
    public ListNBT func_150295_c(String k, int type) {
        INBT t = map.get(k);
        if (!(t instanceof ListNBT)) return new ListNBT();
        ListNBT l = (ListNBT) t;
        return (!l.isEmpty() && l.func_150303_d() != type) ? new ListNBT() : l;
    }
    public ListNBT getList(String k, int type) { return func_150295_c(k, type); }
    public boolean func_74767_n(String k) { return func_74771_c(k) != 0; }
    public boolean getBoolean(String k) { return func_74767_n(k); }
    public void func_82580_o(String k) { map.remove(k); }
    public void remove(String k) { func_82580_o(k); }
    public CompoundNBT func_197643_a(CompoundNBT other) {
        for (String k : other.map.keySet()) {
            INBT v = other.map.get(k);
            if (v instanceof CompoundNBT && map.get(k) instanceof CompoundNBT) ((CompoundNBT) map.get(k)).func_197643_a((CompoundNBT) v);
            else map.put(k, v.func_74737_b());
        }
        return this;
    }
    public CompoundNBT merge(CompoundNBT other) { return func_197643_a(other); }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (java.util.Map.Entry<String, INBT> e : map.entrySet()) {
            if (b.length() > 1) b.append(',');
            String k = e.getKey();
            b.append(k.matches("[A-Za-z0-9._+-]+") ? k : StringNBT.func_197654_a(k)).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundNBT && map.equals(((CompoundNBT) o).map); }
    @Override public int hashCode() { return map.hashCode(); }
}
