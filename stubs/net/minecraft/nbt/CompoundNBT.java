// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.CompoundNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class CompoundNBT implements INBT {
}
