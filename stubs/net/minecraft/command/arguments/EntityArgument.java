// Stand-in for Minecraft 1.14.4 (net.minecraft.command.arguments.EntityArgument): a plain replacement holding only what the mod calls.
package net.minecraft.command.arguments;

public class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<EntitySelector> {
}
