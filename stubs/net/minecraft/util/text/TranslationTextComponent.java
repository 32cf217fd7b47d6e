// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.TranslationTextComponent): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] formatArgs;
    public TranslationTextComponent(String key, Object... args) { this.key = key; this.formatArgs = args; }
    public String func_150268_i() { return key; }
    public String getKey() { return key; }
    public Object[] func_150271_j() { return formatArgs; }
    /**
     * Gives the key then the arguments, space-separated, with no lookup; Minecraft translates the
     * key and fills its %s slots.
     */
    public String func_150261_e() {
        if (formatArgs.length == 0) return key;
        StringBuilder b = new StringBuilder(key);
        for (Object a : formatArgs) b.append(' ').append(a instanceof ITextComponent ? ((ITextComponent) a).getString() : String.valueOf(a));
        return b.toString();
    }
    protected TextComponent copyRaw() { return new TranslationTextComponent(key, formatArgs.clone()); }
    @Override public boolean equals(Object o) { return o instanceof TranslationTextComponent && key.equals(((TranslationTextComponent) o).key) && java.util.Arrays.equals(formatArgs, ((TranslationTextComponent) o).formatArgs) && super.equals(o); }
    @Override public int hashCode() { return 31 * key.hashCode() + super.hashCode(); }
    @Override public String toString() { return "TranslatableComponent{key='" + key + "', args=" + java.util.Arrays.toString(formatArgs) + ", siblings=" + siblings + "}"; }
}
