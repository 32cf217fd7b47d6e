// Stand-in for Minecraft 1.14.4 (net.minecraft.tags.TagCollection): a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class TagCollection<T> {
    private final Map<String, Tag<T>> tags = new HashMap<>();
    public Tag<T> func_199910_a(ResourceLocation id) { return tags.get(id.toString()); }
    public Tag<T> get(ResourceLocation id) { return func_199910_a(id); }
    public Tag<T> func_199915_b(ResourceLocation id) { return tags.computeIfAbsent(id.toString(), k -> new Tag<>(id)); }
    public Tag<T> getOrCreate(ResourceLocation id) { return func_199915_b(id); }
    public Collection<ResourceLocation> func_199908_a() { List<ResourceLocation> l = new ArrayList<>(); for (Tag<T> t : tags.values()) l.add(t.func_199886_b()); return l; }
}
