// Stand-in for Forge 28 (net.minecraftforge.common.util.NonNullSupplier): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
