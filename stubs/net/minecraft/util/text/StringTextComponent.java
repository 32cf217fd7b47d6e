// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.StringTextComponent): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;
    public StringTextComponent(String text) { this.text = text; }
    public String func_150265_g() { return text; }
    public String getText() { return text; }
    public String func_150261_e() { return text; }
    protected TextComponent copyRaw() { return new StringTextComponent(text); }
    @Override public boolean equals(Object o) { return o instanceof StringTextComponent && text.equals(((StringTextComponent) o).text) && super.equals(o); }
    @Override public int hashCode() { return 31 * text.hashCode() + super.hashCode(); }
    /**
     * Leaves out the style that Minecraft's version also prints.
     */
    @Override public String toString() { return "TextComponent{text='" + text + "', siblings=" + siblings + "}"; }
}
