// Stand-in for Minecraft 1.14.4 (net.minecraft.util.text.StringTextComponent): a plain replacement holding only what the mod calls.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
}
