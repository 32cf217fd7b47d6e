// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.BufferBuilder): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    private int drawMode = -1;
    private VertexFormat format;
    private int vertexCount;
    public void func_181668_a(int mode, VertexFormat format) { this.drawMode = mode; this.format = format; this.vertexCount = 0; }
    /**
     * Arguments are dropped here; Minecraft writes them into vertex data.
     */
    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
    public BufferBuilder func_181669_b(int r, int g, int b, int a) { return this; }
    public void func_181675_d() { vertexCount++; }
    public void reset() { drawMode = -1; format = null; vertexCount = 0; }
}
