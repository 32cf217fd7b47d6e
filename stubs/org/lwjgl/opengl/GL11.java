// Stand-in for LWJGL 3 (org.lwjgl.opengl.GL11): a plain replacement holding only what the mod calls.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_LIGHTING = 2896;
    public static final int GL_DEPTH_TEST = 2929;
    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glScalef(float x, float y, float z) {}
    public static void glColor4f(float r, float g, float b, float a) {}
}
