// Stand-in for Minecraft 1.14.4 (com.mojang.brigadier.context.CommandContext): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.command = command;
    }

    public S getSource() { return source; }
    public String getInput() { return input; }
    public Command<S> getCommand() { return command; }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // Primitive class tokens such as int.class fail here, because isInstance is false for them
        // and the call throws. Real Brigadier maps a primitive token to its wrapper before
        // checking.
        if (clazz == Integer.class && value instanceof Integer || clazz.isInstance(value)) return clazz.cast(value);
        throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
    }
}
