// Stand-in for Minecraft 1.14.4 (net.minecraft.state.IntegerProperty): a plain replacement holding only what the mod calls.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
    /**
     * Minecraft throws when min < 0 or max <= min; this stub doesn't.
     */
    protected IntegerProperty(String name, int min, int max) { super(name, Integer.class, range(min, max)); }
    private static List<Integer> range(int min, int max) { List<Integer> l = new ArrayList<>(); for (int i = min; i <= max; i++) l.add(i); return l; }
    public static IntegerProperty func_177719_a(String name, int min, int max) { return new IntegerProperty(name, min, max); }
    public static IntegerProperty create(String name, int min, int max) { return func_177719_a(name, min, max); }
}
