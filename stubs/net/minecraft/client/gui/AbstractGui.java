// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.AbstractGui): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

/**
 * Fill, fillGradient and blit draw nothing here; the game's render them.
 */
public abstract class AbstractGui {
    protected int blitOffset;
    public static void fill(int left, int top, int right, int bottom, int color) {}
    protected void fillGradient(int left, int top, int right, int bottom, int startColor, int endColor) {}
    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) { font.func_175063_a(text, (float) (x - font.func_78256_a(text) / 2), (float) y, color); }
    public void blit(int x, int y, int u, int v, int width, int height) {}
    public static void blit(int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}
