// Stand-in for Forge 28 (net.minecraftforge.registries.ForgeRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import java.util.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name, Class<V> superType) {
        this.name = name;
        this.superType = superType;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public Class<V> getRegistrySuperType() {
        return superType;
    }

    /**
     * A repeated name silently replaces the earlier value here, whereas Forge's registry rejects
     * duplicate names and also assigns numeric IDs.
     */
    public synchronized void register(V value) {
        ResourceLocation key = ((IForgeRegistryEntry<?>) value).getRegistryName();
        if (key == null) throw new IllegalStateException("Can't use a null-name for the registry, object " + value);
        V old = byName.get(key);
        if (old == value) return;
        if (old != null) byValue.remove(old);
        byName.put(key, value);
        byValue.put(value, key);
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    public synchronized boolean containsKey(ResourceLocation key) {
        return byName.containsKey(key);
    }

    public synchronized boolean containsValue(V value) {
        return byValue.containsKey(value);
    }

    public synchronized boolean isEmpty() {
        return byName.isEmpty();
    }

    /**
     * An unknown key gives null here, whereas Forge falls back to the registry's default entry
     * when one is set.
     */
    public synchronized V getValue(ResourceLocation key) {
        return byName.get(key);
    }

    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(byName.keySet()));
    }

    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableList(new ArrayList<>(byName.values()));
    }

    public synchronized Set<Map.Entry<ResourceLocation, V>> getEntries() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(byName.entrySet()));
    }

    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
