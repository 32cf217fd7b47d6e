// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.TextComponent): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public abstract class TextComponent implements ITextComponent {
}
