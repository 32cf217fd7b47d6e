// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.JsonToNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class JsonToNBT {
}
