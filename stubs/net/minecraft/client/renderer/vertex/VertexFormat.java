// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.vertex.VertexFormat): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String name;
    public VertexFormat(String name) { this.name = name; }
    public String toString() { return name; }
}
