// Stand-in for Minecraft 1.14.4 (net.minecraft.tags.Tag): a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class Tag<T> {
    private final ResourceLocation id;
    private final Set<T> elements = new LinkedHashSet<>();
    public Tag(ResourceLocation id) { this.id = id; }
    public Tag(ResourceLocation id, Collection<T> elements) { this(id); this.elements.addAll(elements); }
    public boolean func_199685_a_(T t) { return elements.contains(t); }
    public boolean contains(T t) { return func_199685_a_(t); }
    public Collection<T> func_199885_a() { return elements; }
    public ResourceLocation func_199886_b() { return id; }
    public ResourceLocation getId() { return id; }
    public T func_205596_a(Random random) { List<T> l = new ArrayList<>(elements); return l.get(random.nextInt(l.size())); }
    /**
     * Minecraft's Tag has no add; its element set is fixed once built.
     */
    public void add(T t) { elements.add(t); }
}
