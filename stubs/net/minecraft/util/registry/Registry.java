// Stand-in for Minecraft 1.14.4 (net.minecraft.util.registry.Registry): a plain replacement holding only what the mod calls.
package net.minecraft.util.registry;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    /**
     * Starts empty here, so lookups give null until minecraft:air is registered; Minecraft's block
     * registry holds every vanilla block.
     */
    public static final Registry<Block> field_212618_g = new Registry<>("minecraft:air");
    public static final Registry<Block> BLOCK = field_212618_g;
    private final Map<String, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private final String defaultKey;
    public Registry(String defaultKey) { this.defaultKey = defaultKey; }
    private static String key(ResourceLocation id) { String s = id.toString(); return s.contains(":") ? s : "minecraft:" + s; }
    public <V extends T> V func_218322_a(ResourceLocation id, V value) { byName.put(key(id), value); keys.put(value, id); return value; }
    public <V extends T> V register(ResourceLocation id, V value) { return func_218322_a(id, value); }
    public T func_82594_a(ResourceLocation id) { T t = id == null ? null : byName.get(key(id)); return t != null ? t : defaultKey == null ? null : byName.get(defaultKey); }
    public T getOrDefault(ResourceLocation id) { return func_82594_a(id); }
    public Optional<T> func_218349_b(ResourceLocation id) { return Optional.ofNullable(id == null ? null : byName.get(key(id))); }
    public ResourceLocation func_177774_c(T value) { return keys.get(value); }
    public ResourceLocation getKey(T value) { return func_177774_c(value); }
    public boolean func_212607_c(ResourceLocation id) { return byName.containsKey(key(id)); }
    public Iterator<T> iterator() { return byName.values().iterator(); }
}
