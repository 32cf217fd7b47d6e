// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.brigadier.Command): a plain replacement holding only what the mod calls.
package com.mojang.brigadier;

public interface Command<S> {
}
