// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.blaze3d.platform.GlStateManager): a plain replacement holding only what the mod calls.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { CONSTANT_ALPHA, CONSTANT_COLOR, DST_ALPHA, DST_COLOR, ONE, ONE_MINUS_CONSTANT_ALPHA, ONE_MINUS_CONSTANT_COLOR, ONE_MINUS_DST_ALPHA, ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, SRC_ALPHA, SRC_ALPHA_SATURATE, SRC_COLOR, ZERO }
    public enum DestFactor { CONSTANT_ALPHA, CONSTANT_COLOR, DST_ALPHA, DST_COLOR, ONE, ONE_MINUS_CONSTANT_ALPHA, ONE_MINUS_CONSTANT_COLOR, ONE_MINUS_DST_ALPHA, ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, SRC_ALPHA, SRC_COLOR, ZERO }
    /**
     * Every method here has an empty body, so no matrix, colour, depth or blend state is ever set.
     * Minecraft's class, by contrast, passes these calls on to OpenGL.
     */
    public static void pushMatrix() {}
    public static void popMatrix() {}
    public static void matrixMode(int mode) {}
    public static void loadIdentity() {}
    public static void translatef(float x, float y, float z) {}
    public static void translated(double x, double y, double z) {}
    public static void rotatef(float angle, float x, float y, float z) {}
    public static void scalef(float x, float y, float z) {}
    public static void normal3f(float x, float y, float z) {}
    public static void color3f(float r, float g, float b) {}
    public static void color4f(float r, float g, float b, float a) {}
    public static void colorMask(boolean r, boolean g, boolean b, boolean a) {}
    public static void enableLighting() {}
    public static void disableLighting() {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void depthMask(boolean flag) {}
    public static void depthFunc(int func) {}
    public static void enableTexture() {}
    public static void disableTexture() {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void blendFunc(SourceFactor src, DestFactor dst) {}
    public static void blendFuncSeparate(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}
}
