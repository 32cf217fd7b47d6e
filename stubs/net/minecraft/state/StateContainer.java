// Stand-in for Minecraft 1.14.4 (net.minecraft.state.StateContainer): a plain replacement holding only what the mod calls.
package net.minecraft.state;

import java.util.*;
import java.util.function.BiFunction;

public class StateContainer<O, S> {
    private final O owner;
    private final Map<String, IProperty<?>> properties;
    private final S baseState;
    private final Map<Map<IProperty<?>, Comparable<?>>, S> states = new HashMap<>();
    private final BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory;
    StateContainer(O owner, Map<String, IProperty<?>> properties, BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
        this.owner = owner; this.properties = properties; this.factory = factory;
        Map<IProperty<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        for (IProperty<?> p : properties.values()) defaults.put(p, p.func_177700_c().iterator().next());
        baseState = func_206872_a(defaults);
    }
    /**
     * States are made lazily on first lookup; Minecraft builds every combination of values up
     * front.
     */
    public S func_206872_a(Map<IProperty<?>, Comparable<?>> values) { return states.computeIfAbsent(new LinkedHashMap<>(values), v -> factory.apply(owner, Collections.unmodifiableMap(v))); }
    public S func_177621_b() { return baseState; }
    public O func_177622_c() { return owner; }
    public O getOwner() { return func_177622_c(); }
    public Collection<IProperty<?>> func_177623_d() { return properties.values(); }
    public Collection<IProperty<?>> getProperties() { return func_177623_d(); }
    public IProperty<?> func_185920_a(String name) { return properties.get(name); }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, IProperty<?>> properties = new LinkedHashMap<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * A later property with the same name silently replaces the earlier one; Minecraft's
         * builder throws on duplicate names.
         */
        public Builder<O, S> func_206894_a(IProperty<?>... props) { for (IProperty<?> p : props) properties.put(p.func_177701_a(), p); return this; }
        public Builder<O, S> add(IProperty<?>... props) { return func_206894_a(props); }
        public StateContainer<O, S> func_206893_a(BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) { return new StateContainer<>(owner, properties, factory); }
        public StateContainer<O, S> create(BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) { return func_206893_a(factory); }
    }
}
