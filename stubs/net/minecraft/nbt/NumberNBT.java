// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.NumberNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    protected final Number data;
    protected NumberNBT(Number data) { this.data = data; }
    public long func_150291_c() { return data.longValue(); }
    /**
     * Truncates toward zero; Minecraft's FloatNBT and DoubleNBT floor instead, so -1.5 gives -1
     * here but -2 there.
     */
    public int func_150287_d() { return data.intValue(); }
    public short func_150289_e() { return data.shortValue(); }
    public byte func_150290_f() { return data.byteValue(); }
    public double func_150286_g() { return data.doubleValue(); }
    public float func_150288_h() { return data.floatValue(); }
    public Number func_209908_j() { return data; }
    public long getLong() { return func_150291_c(); }
    public int getInt() { return func_150287_d(); }
    public short getShort() { return func_150289_e(); }
    public byte getByte() { return func_150290_f(); }
    public double getDouble() { return func_150286_g(); }
    public float getFloat() { return func_150288_h(); }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumberNBT) o).func_209908_j().equals(func_209908_j()); }
    @Override public int hashCode() { return func_209908_j().hashCode(); }
}
