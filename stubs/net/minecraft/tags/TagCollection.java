// Stand-in for Minecraft 1.14.4 (net.minecraft.tags.TagCollection): a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import net.minecraft.util.ResourceLocation;

public class TagCollection<T> {
    private final Map<String, Tag<T>> tags = new HashMap<>();
    private final String folder;
    private final Function<ResourceLocation, T> lookup;
    public TagCollection() { this(null, id -> null); }
    public TagCollection(String folder, Function<ResourceLocation, T> lookup) { this.folder = folder; this.lookup = lookup; }
    public Tag<T> func_199910_a(ResourceLocation id) { return tags.computeIfAbsent(id.toString(), k -> load(id)); }
    public Tag<T> get(ResourceLocation id) { return func_199910_a(id); }
    public Tag<T> func_199915_b(ResourceLocation id) { Tag<T> tag = func_199910_a(id); return tag != null ? tag : tags.computeIfAbsent(id.toString(), k -> new Tag<>(id)); }
    public Tag<T> getOrCreate(ResourceLocation id) { return func_199915_b(id); }
    private Tag<T> load(ResourceLocation id) {
        if (folder == null) return null;
        // Reads one classpath file per tag; Minecraft merges the files from all data packs and
        // honours their replace flag.
        InputStream in = TagCollection.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/tags/" + folder + "/" + id.getPath() + ".json");
        if (in == null) return null;
        Tag<T> tag = new Tag<>(id);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) {
                // Each entry is read as a plain ID, so "#"-prefixed references to other tags are
                // not expanded as in Minecraft.
                T t = lookup.apply(new ResourceLocation(value.getAsString()));
                if (t == null) throw new IllegalStateException("Unknown entry " + value.getAsString() + " in tag " + id);
                tag.add(t);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tag;
    }
    public Collection<ResourceLocation> func_199908_a() { List<ResourceLocation> l = new ArrayList<>(); for (Tag<T> t : tags.values()) l.add(t.func_199886_b()); return l; }
}
