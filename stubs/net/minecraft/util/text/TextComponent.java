// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.TextComponent): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public abstract class TextComponent implements ITextComponent {
    protected final java.util.List<ITextComponent> siblings = new java.util.ArrayList<>();
    private Style style;
    public ITextComponent func_150257_a(ITextComponent c) { siblings.add(c); return this; }
    public java.util.List<ITextComponent> func_150253_a() { return siblings; }
    public ITextComponent func_150255_a(Style s) { style = s; return this; }
    /**
     * Creates the style lazily but, unlike Minecraft, never makes it the parent style of the
     * siblings, so they inherit nothing.
     */
    public Style func_150256_b() { if (style == null) style = new Style(); return style; }
    public ITextComponent func_150259_f() {
        TextComponent c = copyRaw();
        c.style = style == null ? null : style.func_150232_l();
        for (ITextComponent s : siblings) c.siblings.add(s.func_150259_f());
        return c;
    }
    protected abstract TextComponent copyRaw();
    @Override public boolean equals(Object o) {
        return o instanceof TextComponent && siblings.equals(((TextComponent) o).siblings) && func_150256_b().func_150218_j().equals(((TextComponent) o).func_150256_b().func_150218_j());
    }
    @Override public int hashCode() { return siblings.hashCode(); }
    @Override public String toString() { return getClass().getSimpleName() + "{siblings=" + siblings + "}"; }
}
