// Stand-in for Minecraft 1.14.4 (com.mojang.brigadier.CommandDispatcher): a plain replacement holding only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;

    public CommandDispatcher() { this(new RootCommandNode<>()); }
    public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }
    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(new StringReader(input), source);
    }

    public int execute(StringReader input, S source) throws CommandSyntaxException {
        // Skipping a leading slash here differs from Brigadier, whose dispatcher leaves the slash
        // to its caller.
        if (input.canRead() && input.peek() == '/') input.skip();
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(root, input, source, arguments);
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input.getString());
        return command.run(new CommandContext<>(source, input.getString(), arguments, command));
    }

    private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        int start = reader.getCursor();
        // Every usable child is tried in insertion order, unlike Brigadier, which tries only the
        // literal child when one matches the next word.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> attempt = new HashMap<>(arguments);
            try {
                Object value = child.parse(reader);
                if (reader.canRead() && reader.peek() != ' ') continue;
                if (!(child instanceof LiteralCommandNode)) attempt.put(child.getName(), value);
            } catch (CommandSyntaxException e) {
                continue;
            }
            Command<S> result;
            if (!reader.canRead()) {
                result = child.getCommand();
            } else {
                reader.skip();
                result = parse(child, reader, source, attempt);
            }
            if (result != null) {
                arguments.putAll(attempt);
                return result;
            }
        }
        reader.setCursor(start);
        return null;
    }
}
