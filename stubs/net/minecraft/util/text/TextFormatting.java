// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.TextFormatting): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public enum TextFormatting {
    BLACK('0', 0), DARK_BLUE('1', 170), DARK_GREEN('2', 43520), DARK_AQUA('3', 43690), DARK_RED('4', 11141120), DARK_PURPLE('5', 11141290),
    GOLD('6', 16755200), GRAY('7', 11184810), DARK_GRAY('8', 5592405), BLUE('9', 5592575), GREEN('a', 5635925), AQUA('b', 5636095),
    RED('c', 16733525), LIGHT_PURPLE('d', 16733695), YELLOW('e', 16777045), WHITE('f', 16777215),
    OBFUSCATED('k', -1), BOLD('l', -1), STRIKETHROUGH('m', -1), UNDERLINE('n', -1), ITALIC('o', -1), RESET('r', -1);

    private final char code;
    private final int color;
    TextFormatting(char code, int color) { this.code = code; this.color = color; }
    public boolean func_96302_c() { return color < 0 && this != RESET; }
    public boolean func_96301_b() { return color >= 0; }
    public boolean isColor() { return func_96301_b(); }
    public Integer func_211163_e() { return color >= 0 ? color : null; }
    public Integer getColor() { return func_211163_e(); }
    public String func_96297_d() { return name().toLowerCase(java.util.Locale.ROOT); }
    public static String func_110646_a(String text) { return text == null ? null : text.replaceAll("(?i)\u00a7[0-9A-FK-OR]", ""); }
    /**
     * Needs the exact constant name in any case; Minecraft also drops non-letters, so it accepts
     * darkred for DARK_RED.
     */
    public static TextFormatting func_96300_b(String name) { try { return name == null ? null : valueOf(name.toUpperCase(java.util.Locale.ROOT)); } catch (IllegalArgumentException e) { return null; } }
    @Override public String toString() { return "\u00a7" + code; }
}
