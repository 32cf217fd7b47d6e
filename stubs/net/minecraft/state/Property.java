// Stand-in for Minecraft 1.14.4 (net.minecraft.state.Property): a plain replacement holding only what the mod calls.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> clazz;
    protected final List<T> values;
    protected Property(String name, Class<T> clazz, List<T> values) { this.name = name; this.clazz = clazz; this.values = values; }
    public String func_177701_a() { return name; }
    public Collection<T> func_177700_c() { return values; }
    public Class<T> func_177699_b() { return clazz; }
    public Optional<T> func_185929_b(String value) { for (T t : values) if (func_177702_a(t).equals(value)) return Optional.of(t); return Optional.empty(); }
    public String func_177702_a(T value) { return value instanceof Enum ? ((Enum<?>) value).name().toLowerCase(java.util.Locale.ROOT) : String.valueOf(value); }
    /**
     * With no equals or hashCode, properties compare by identity; Minecraft's compare by name and
     * value class.
     */
    @Override public String toString() { return name; }
}
