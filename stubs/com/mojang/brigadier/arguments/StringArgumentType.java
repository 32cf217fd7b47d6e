// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.brigadier.arguments.StringArgumentType): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.arguments;

public class StringArgumentType implements com.mojang.brigadier.arguments.ArgumentType<String> {
}
