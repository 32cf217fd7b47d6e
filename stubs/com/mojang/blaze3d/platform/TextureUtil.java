// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.blaze3d.platform.TextureUtil): a plain replacement holding only what the mod calls.
package com.mojang.blaze3d.platform;

public class TextureUtil {
    private static int nextId = 1;
    public static synchronized int generateTextureId() { return nextId++; }
    public static void prepareImage(int id, int width, int height) {}
}
