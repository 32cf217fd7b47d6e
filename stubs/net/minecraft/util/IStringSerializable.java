// Stand-in for Minecraft 1.14.4 (net.minecraft.util.IStringSerializable): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
    default String getName() { return func_176610_l(); }
}
