// Stand-in for LWJGL 3 (org.lwjgl.glfw.GLFW): a plain replacement holding only what the mod calls.
package org.lwjgl.glfw;

public class GLFW {
}
