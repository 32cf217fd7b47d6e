// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.FontRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

public class FontRenderer {
}
