// Stand-in for Minecraft 1.14.4 (net.minecraft.util.NonNullList): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class NonNullList<E> extends java.util.AbstractList<E> {
    private final java.util.List<E> list = new java.util.ArrayList<>();
    public E get(int i) { return list.get(i); }
    public int size() { return list.size(); }
}
