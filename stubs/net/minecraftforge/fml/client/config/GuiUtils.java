// Stand-in for Forge 28 (net.minecraftforge.fml.client.config.GuiUtils): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.client.config;

public class GuiUtils {
    public static void drawGradientRect(int zLevel, int left, int top, int right, int bottom, int startColor, int endColor) {}
    public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height, float zLevel) {}
}
