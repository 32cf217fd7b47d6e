// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.ITextComponent): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150255_a(Style style);
    Style func_150256_b();
    ITextComponent func_150257_a(ITextComponent component);
    String func_150261_e();
    java.util.List<ITextComponent> func_150253_a();
    ITextComponent func_150259_f();
    default ITextComponent setStyle(Style style) { return func_150255_a(style); }
    default Style getStyle() { return func_150256_b(); }
    default ITextComponent appendSibling(ITextComponent c) { return func_150257_a(c); }
    default ITextComponent func_150258_a(String text) { return func_150257_a(new StringTextComponent(text)); }
    default ITextComponent appendText(String text) { return func_150258_a(text); }
    default String getUnformattedComponentText() { return func_150261_e(); }
    default java.util.List<ITextComponent> getSiblings() { return func_150253_a(); }
    /**
     * Copies style and siblings too, through func_150259_f; Minecraft's shallowCopy keeps only the
     * text or key and drops them.
     */
    default ITextComponent shallowCopy() { return func_150259_f(); }
    default ITextComponent append(ITextComponent c) { return func_150257_a(c); }
    static void flatten(ITextComponent c, java.util.List<ITextComponent> out) { out.add(c); for (ITextComponent s : c.func_150253_a()) flatten(s, out); }
    default java.util.List<ITextComponent> parts() { java.util.List<ITextComponent> l = new java.util.ArrayList<>(); flatten(this, l); return l; }
    default String getString() {
        StringBuilder b = new StringBuilder();
        for (ITextComponent c : parts()) b.append(c.func_150261_e());
        return b.toString();
    }
    default String func_150254_d() {
        StringBuilder b = new StringBuilder();
        for (ITextComponent c : parts()) {
            String text = c.func_150261_e();
            if (!text.isEmpty()) { b.append(c.func_150256_b().func_150218_j()).append(text).append(TextFormatting.RESET); }
        }
        return b.toString();
    }
    default String getFormattedText() { return func_150254_d(); }
    default ITextComponent func_211708_a(TextFormatting f) { func_150256_b().apply(f); return this; }
    default ITextComponent applyTextStyle(TextFormatting f) { return func_211708_a(f); }
    default ITextComponent func_211709_a(TextFormatting... fs) { for (TextFormatting f : fs) func_211708_a(f); return this; }
    default ITextComponent applyTextStyles(TextFormatting... fs) { return func_211709_a(fs); }
}
