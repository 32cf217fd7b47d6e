// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.ListNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class ListNBT extends java.util.AbstractList<INBT> implements INBT {
    private final java.util.List<INBT> list = new java.util.ArrayList<>();
    public INBT get(int i) { return list.get(i); }
    public int size() { return list.size(); }
}
