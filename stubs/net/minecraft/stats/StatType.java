// Stand-in for Minecraft 1.14.4 (net.minecraft.stats.StatType): a plain replacement holding only what the mod calls.
package net.minecraft.stats;

public class StatType<T> implements Iterable<Stat<T>> {
    private final String name;
    private final java.util.Map<T, Stat<T>> map = new java.util.IdentityHashMap<>();
    /**
     * Takes a name, where Minecraft's StatType takes the registry of its values.
     */
    public StatType(String name) { this.name = name; }
    public String getName() { return name; }
    public boolean func_199079_a(T value) { return map.containsKey(value); }
    public Stat<T> func_199076_b(T value) { return map.computeIfAbsent(value, v -> new Stat<>(this, v)); }
    public Stat<T> get(T value) { return func_199076_b(value); }
    public java.util.Iterator<Stat<T>> iterator() { return map.values().iterator(); }
}
