// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.INBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public interface INBT {
}
