// Stand-in for Forge 28 (net.minecraftforge.common.util.LazyOptional): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
