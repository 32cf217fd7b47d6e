// Stand-in for Minecraft 1.14.4 (net.minecraft.state.IProperty): a plain replacement holding only what the mod calls.
package net.minecraft.state;

public interface IProperty<T extends Comparable<T>> {
}
