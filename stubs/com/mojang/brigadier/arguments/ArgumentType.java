// Stand-in for Minecraft 1.14.4 (com.mojang.brigadier.arguments.ArgumentType): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
