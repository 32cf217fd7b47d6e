// Stand-in for Minecraft 1.14.4 (com.mojang.brigadier.tree.RootCommandNode): a plain replacement holding only what the mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, null); }
    @Override public String getName() { return ""; }
    @Override public Object parse(StringReader reader) { return null; }
}
