// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.FontRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

public class FontRenderer {
    /**
     * Every glyph counts 6 wide; the game reads each glyph's width from the font.
     */
    public static final int CHAR_WIDTH = 6;
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            width += CHAR_WIDTH;
        }
        return width;
    }
    public int func_211126_b(String text, float x, float y, int color) { return (int) x + func_78256_a(text); }
    public int drawString(String text, float x, float y, int color) { return func_211126_b(text, x, y, color); }
    public int func_175063_a(String text, float x, float y, int color) { return (int) x + func_78256_a(text) + 1; }
}
