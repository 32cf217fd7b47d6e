// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.brigadier.builder.RequiredArgumentBuilder): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.builder;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
}
