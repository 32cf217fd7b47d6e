// Stand-in for Forge 28 (net.minecraftforge.client.ForgeHooksClient): a plain replacement holding only what the mod calls.
package net.minecraftforge.client;

public class ForgeHooksClient {
}
