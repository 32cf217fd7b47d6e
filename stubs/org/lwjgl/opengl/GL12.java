// Stand-in for LWJGL 3 (org.lwjgl.opengl.GL12): a plain replacement holding only what the mod calls.
package org.lwjgl.opengl;

public class GL12 {
    public static final int GL_RESCALE_NORMAL = 32826;
}
