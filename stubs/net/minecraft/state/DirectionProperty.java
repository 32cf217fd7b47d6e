// Stand-in for Minecraft 1.14.4 (net.minecraft.state.DirectionProperty): a plain replacement holding only what the mod calls.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) { super(name, Direction.class, values); }
    public static DirectionProperty func_196962_a(String name, Direction... values) { return new DirectionProperty(name, Arrays.asList(values)); }
    public static DirectionProperty create(String name, Direction... values) { return func_196962_a(name, values); }
}
