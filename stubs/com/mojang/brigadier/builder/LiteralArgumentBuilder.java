// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.brigadier.builder.LiteralArgumentBuilder): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
}
