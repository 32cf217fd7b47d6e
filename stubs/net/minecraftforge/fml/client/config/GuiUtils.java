// Stand-in for Forge 28 (net.minecraftforge.fml.client.config.GuiUtils): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.client.config;

public class GuiUtils {
}
