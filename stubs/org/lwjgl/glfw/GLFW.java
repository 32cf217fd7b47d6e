// Stand-in for LWJGL 3 (org.lwjgl.glfw.GLFW): a plain replacement holding only what the mod calls.
package org.lwjgl.glfw;

public class GLFW {
    public static final int GLFW_KEY_G = 71;
    public static final int GLFW_KEY_P = 80;
    public static final int GLFW_KEY_R = 82;
    public static final int GLFW_KEY_V = 86;
    public static final int GLFW_KEY_LEFT_SHIFT = 340;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_MOD_SHIFT = 0x0001;
    public static final int GLFW_KEY_LEFT_CONTROL = 341;
    public static final int GLFW_KEY_RIGHT_SHIFT = 344;
    public static final int GLFW_KEY_RIGHT_CONTROL = 345;
}
