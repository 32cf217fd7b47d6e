// Stand-in for Minecraft 1.14.4 (net.minecraft.state.EnumProperty): a plain replacement holding only what the mod calls.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import java.util.ArrayList;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    /**
     * Duplicate value names are accepted here, unlike Minecraft's EnumProperty, which throws.
     */
    protected EnumProperty(String name, Class<T> clazz, Collection<T> values) { super(name, clazz, new ArrayList<>(values)); }
    public static <T extends Enum<T>> EnumProperty<T> func_177709_a(String name, Class<T> clazz) { return new EnumProperty<>(name, clazz, Arrays.asList(clazz.getEnumConstants())); }
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> clazz) { return func_177709_a(name, clazz); }
    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> clazz, T... values) { return new EnumProperty<>(name, clazz, Arrays.asList(values)); }
}
