// Stand-in for Minecraft 1.14.4 (net.minecraft.util.ResourceLocation): a plain replacement holding only what the mod calls.
package net.minecraft.util;

/**
 * Splits an id at its first colon, defaulting the namespace to minecraft; unlike Minecraft, it
 * does not validate characters.
 */
public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String namespace;
    protected final String path;
    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        this.namespace = i >= 0 ? (i == 0 ? "minecraft" : id.substring(0, i)) : "minecraft";
        this.path = i >= 0 ? id.substring(i + 1) : id;
    }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public String func_110624_b() { return namespace; }
    public String func_110623_a() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(namespace) && ((ResourceLocation) o).path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    public int compareTo(ResourceLocation o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
}
