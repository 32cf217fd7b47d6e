// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.NumberNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public abstract long func_150291_c();
    public abstract int func_150287_d();
    public abstract short func_150289_e();
    public abstract byte func_150290_f();
    public abstract double func_150286_g();
    public abstract float func_150288_h();
    public abstract Number func_209908_j();
    public long getLong() { return func_150291_c(); }
    public int getInt() { return func_150287_d(); }
    public short getShort() { return func_150289_e(); }
    public byte getByte() { return func_150290_f(); }
    public double getDouble() { return func_150286_g(); }
    public float getFloat() { return func_150288_h(); }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumberNBT) o).func_209908_j().equals(func_209908_j()); }
    @Override public int hashCode() { return func_209908_j().hashCode(); }
}
