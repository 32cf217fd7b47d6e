// Stand-in for Minecraft 1.14.4 (net.minecraft.client.Minecraft): a plain replacement holding only what the mod calls.
package net.minecraft.client;

public class Minecraft {
}
