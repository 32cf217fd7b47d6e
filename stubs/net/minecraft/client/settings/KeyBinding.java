// Stand-in for Minecraft 1.14.4 (net.minecraft.client.settings.KeyBinding): a plain replacement holding only what the mod calls.
package net.minecraft.client.settings;

public class KeyBinding {
}
