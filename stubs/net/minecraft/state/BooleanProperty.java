// Stand-in for Minecraft 1.14.4 (net.minecraft.state.BooleanProperty): a plain replacement holding only what the mod calls.
package net.minecraft.state;

import java.util.Arrays;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) { super(name, Boolean.class, Arrays.asList(true, false)); }
    public static BooleanProperty func_177716_a(String name) { return new BooleanProperty(name); }
    public static BooleanProperty create(String name) { return func_177716_a(name); }
}
