// Stand-in for Minecraft 1.14.4 (net.minecraft.util.SoundCategory): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;
}
