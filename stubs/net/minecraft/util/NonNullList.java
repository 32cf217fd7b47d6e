// Stand-in for Minecraft 1.14.4 (net.minecraft.util.NonNullList): a plain replacement holding only what the mod calls.
package net.minecraft.util;

/**
 * Rejects null on set and add, and clear refills with the default when one is set; unlike
 * Minecraft, func_191197_a and func_193580_a lists are resizable.
 */
public class NonNullList<E> extends java.util.AbstractList<E> {
    private final java.util.List<E> list;
    private final E def;
    protected NonNullList(java.util.List<E> list, E def) { this.list = list; this.def = def; }
    public NonNullList() { this(new java.util.ArrayList<>(), null); }
    public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(); }
    public static <E> NonNullList<E> create() { return func_191196_a(); }
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        java.util.List<E> l = new java.util.ArrayList<>(java.util.Collections.nCopies(size, fill));
        return new NonNullList<>(l, fill);
    }
    @SafeVarargs public static <E> NonNullList<E> func_193580_a(E def, E... items) { return new NonNullList<>(new java.util.ArrayList<>(java.util.Arrays.asList(items)), def); }
    @SafeVarargs public static <E> NonNullList<E> from(E def, E... items) { return func_193580_a(def, items); }
    public E get(int i) { return list.get(i); }
    public E set(int i, E e) { java.util.Objects.requireNonNull(e); return list.set(i, e); }
    public void add(int i, E e) { java.util.Objects.requireNonNull(e); list.add(i, e); }
    public E remove(int i) { return list.remove(i); }
    public int size() { return list.size(); }
    public void clear() { if (def == null) list.clear(); else for (int i = 0; i < list.size(); i++) list.set(i, def); }
}
