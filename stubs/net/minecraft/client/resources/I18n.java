// Stand-in for Minecraft 1.14.4 (net.minecraft.client.resources.I18n): a plain replacement holding only what the mod calls.
package net.minecraft.client.resources;

public class I18n {
}
