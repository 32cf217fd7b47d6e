// Stand-in for Minecraft 1.14.4 (com.mojang.brigadier.tree.LiteralCommandNode): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    public String getLiteral() { return literal; }
    @Override public String getName() { return literal; }

    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead(literal.length()) && reader.getString().startsWith(literal, start)) {
            int end = start + literal.length();
            if (end == reader.getString().length() || reader.getString().charAt(end) == ' ') {
                reader.setCursor(end);
                return literal;
            }
        }
        // This is thrown with only a message. Real Brigadier throws its built-in incorrect-literal
        // exception, which carries the reader's input and cursor.
        throw new CommandSyntaxException("Expected literal " + literal);
    }
}
