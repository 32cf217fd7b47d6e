// Stand-in for Minecraft 1.14.4 (net.minecraft.stats.Stat): a plain replacement holding only what the mod calls.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;
    /**
     * Takes no formatter, unlike Minecraft's Stat constructor, which also takes an IStatFormatter.
     */
    Stat(StatType<T> type, T value) { this.type = type; this.value = value; }
    public StatType<T> func_197921_a() { return type; }
    public StatType<T> getType() { return type; }
    public T func_197920_b() { return value; }
    public T getValue() { return value; }
    @Override public boolean equals(Object o) { return o instanceof Stat && ((Stat<?>) o).type == type && java.util.Objects.equals(((Stat<?>) o).value, value); }
    @Override public int hashCode() { return 31 * type.hashCode() + java.util.Objects.hashCode(value); }
    @Override public String toString() { return type.getName() + ":" + value; }
}
