// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.Style): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;
    private Boolean bold, italic, underlined, strikethrough, obfuscated;
    public TextFormatting func_150215_a() { return color; }
    public TextFormatting getColor() { return color; }
    public Style func_150238_a(TextFormatting c) { color = c; return this; }
    public Style setColor(TextFormatting c) { return func_150238_a(c); }
    public Style func_150227_a(Boolean b) { bold = b; return this; }
    public Style func_150217_b(Boolean b) { italic = b; return this; }
    public Style func_150228_d(Boolean b) { underlined = b; return this; }
    public Style func_150225_c(Boolean b) { strikethrough = b; return this; }
    public Style func_150237_e(Boolean b) { obfuscated = b; return this; }
    /**
     * An unset flag counts as false here; Minecraft's Style falls back to its parent style
     * instead.
     */
    public boolean func_150223_b() { return Boolean.TRUE.equals(bold); }
    public boolean func_150242_c() { return Boolean.TRUE.equals(italic); }
    Style apply(TextFormatting f) {
        switch (f) {
            case BOLD: bold = true; break;
            case ITALIC: italic = true; break;
            case UNDERLINE: underlined = true; break;
            case STRIKETHROUGH: strikethrough = true; break;
            case OBFUSCATED: obfuscated = true; break;
            // Clears every setting here, while Minecraft's applyTextStyle leaves the style
            // unchanged for RESET, which is neither a color nor a fancy style.
            case RESET: color = null; bold = italic = underlined = strikethrough = obfuscated = null; break;
            default: color = f;
        }
        return this;
    }
    public String func_150218_j() {
        StringBuilder b = new StringBuilder();
        if (color != null) b.append(color);
        if (Boolean.TRUE.equals(bold)) b.append(TextFormatting.BOLD);
        if (Boolean.TRUE.equals(italic)) b.append(TextFormatting.ITALIC);
        if (Boolean.TRUE.equals(underlined)) b.append(TextFormatting.UNDERLINE);
        if (Boolean.TRUE.equals(obfuscated)) b.append(TextFormatting.OBFUSCATED);
        if (Boolean.TRUE.equals(strikethrough)) b.append(TextFormatting.STRIKETHROUGH);
        return b.toString();
    }
    public Style func_150232_l() {
        Style s = new Style();
        s.color = color; s.bold = bold; s.italic = italic; s.underlined = underlined; s.strikethrough = strikethrough; s.obfuscated = obfuscated;
        return s;
    }
}
