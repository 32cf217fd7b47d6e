// Stand-in for Minecraft 1.14.4 (net.minecraft.util.Util): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class Util {
    public static String func_200697_a(String type, ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
    public static long func_211177_b() { return System.nanoTime() / 1000000L; }
}
