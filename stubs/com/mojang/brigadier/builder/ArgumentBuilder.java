// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.brigadier.builder.ArgumentBuilder): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.builder;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
}
