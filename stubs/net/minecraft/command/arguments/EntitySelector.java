// Stand-in for Minecraft 1.14.4 (net.minecraft.command.arguments.EntitySelector): a plain replacement holding only what the mod calls.
package net.minecraft.command.arguments;

public class EntitySelector {
}
