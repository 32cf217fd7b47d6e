// Stand-in for Minecraft 1.14.4 (net.minecraft.command.CommandSource): a plain replacement holding only what the mod calls.
package net.minecraft.command;

public class CommandSource {
}
