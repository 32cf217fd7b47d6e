// Stand-in for Forge 28 (net.minecraftforge.common.util.Constants): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
    }
}
