// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.vertex.DefaultVertexFormats): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_176600_a = new VertexFormat("BLOCK");
    public static final VertexFormat field_176599_b = new VertexFormat("ITEM");
    public static final VertexFormat field_181705_e = new VertexFormat("POSITION");
    public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR");
}
