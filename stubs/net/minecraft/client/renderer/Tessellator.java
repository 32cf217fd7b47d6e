// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.Tessellator): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();
    public static Tessellator func_178181_a() { return INSTANCE; }
    public BufferBuilder func_178180_c() { return buffer; }
    public void func_78381_a() { buffer.reset(); }
}
