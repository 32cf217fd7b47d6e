// Stand-in for Minecraft 1.14.4 (net.minecraft.client.MainWindow): a plain replacement holding only what the mod calls.
package net.minecraft.client;

public class MainWindow {
    private int framebufferWidth;
    private int framebufferHeight;
    /**
     * Fixed at 2; the game computes it from the GUI-scale option and window.
     */
    private final double guiScaleFactor = 2.0D;
    public MainWindow(int width, int height) { this.framebufferWidth = width; this.framebufferHeight = height; }
    public void setSize(int width, int height) { this.framebufferWidth = width; this.framebufferHeight = height; }
    public int func_198107_o() { int w = (int) (framebufferWidth / guiScaleFactor); return framebufferWidth / guiScaleFactor > w ? w + 1 : w; }
    public int func_198087_p() { int h = (int) (framebufferHeight / guiScaleFactor); return framebufferHeight / guiScaleFactor > h ? h + 1 : h; }
}
