// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.brigadier.CommandDispatcher): a plain replacement holding only what the mod calls.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
