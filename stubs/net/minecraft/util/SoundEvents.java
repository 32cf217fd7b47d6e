// Stand-in for Minecraft 1.14.4 (net.minecraft.util.SoundEvents): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class SoundEvents {
}
