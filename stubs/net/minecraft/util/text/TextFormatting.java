// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.TextFormatting): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public enum TextFormatting {
    ;
}
