// Stand-in for Minecraft 1.14.4 (net.minecraft.command.Commands): a plain replacement holding only what the mod calls.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.util.text.StringTextComponent;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) { return LiteralArgumentBuilder.literal(name); }
    public static LiteralArgumentBuilder<CommandSource> literal(String name) { return func_197057_a(name); }
    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    public static <T> RequiredArgumentBuilder<CommandSource, T> argument(String name, ArgumentType<T> type) { return func_197056_a(name, type); }

    public CommandDispatcher<CommandSource> func_197054_a() { return dispatcher; }
    public CommandDispatcher<CommandSource> getDispatcher() { return func_197054_a(); }

    /**
     * Unlike Minecraft, a leading slash is not stripped and only syntax errors are caught, so
     * other exceptions propagate instead of being reported to the source.
     */
    public int func_197059_a(CommandSource source, String command) {
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
    }
}
