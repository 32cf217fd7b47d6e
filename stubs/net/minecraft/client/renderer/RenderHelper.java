// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.RenderHelper): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {}
    public static void func_74520_c() {}
}
