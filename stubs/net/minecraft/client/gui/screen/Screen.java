// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.screen.Screen): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui.screen;

public abstract class Screen extends net.minecraft.client.gui.AbstractGui {
}
