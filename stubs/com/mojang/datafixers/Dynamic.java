// Stand-in for Minecraft 1.14.4 (com.mojang.datafixers.Dynamic): a plain replacement holding only what the mod calls.
package com.mojang.datafixers;

public class Dynamic<T> {
    private final T value;

    public Dynamic(T value) { this.value = value; }
    public T getValue() { return value; }
}
