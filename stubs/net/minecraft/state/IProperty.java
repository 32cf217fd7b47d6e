// Stand-in for Minecraft 1.14.4 (net.minecraft.state.IProperty): a plain replacement holding only what the mod calls.
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

public interface IProperty<T extends Comparable<T>> {
    String func_177701_a();
    default String getName() { return func_177701_a(); }
    Collection<T> func_177700_c();
    default Collection<T> getAllowedValues() { return func_177700_c(); }
    Class<T> func_177699_b();
    default Class<T> getValueClass() { return func_177699_b(); }
    Optional<T> func_185929_b(String value);
    default Optional<T> parseValue(String value) { return func_185929_b(value); }
    String func_177702_a(T value);
    default String getName(T value) { return func_177702_a(value); }
}
