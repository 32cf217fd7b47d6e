// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.brigadier.arguments.IntegerArgumentType): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.arguments;

public class IntegerArgumentType implements com.mojang.brigadier.arguments.ArgumentType<Integer> {
}
