// Stand-in for Minecraft 1.14.4 (com.mojang.brigadier.exceptions.CommandSyntaxException): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
