// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.texture.NativeImage): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private int[] pixels;
    public NativeImage(int width, int height) { this.width = width; this.height = height; this.pixels = new int[width * height]; }
    public static NativeImage func_195713_a(InputStream in) throws IOException {
        BufferedImage img = ImageIO.read(in);
        if (img == null) throw new IOException("Could not decode image");
        NativeImage n = new NativeImage(img.getWidth(), img.getHeight());
        img.getRGB(0, 0, n.width, n.height, n.pixels, 0, n.width);
        return n;
    }
    public int func_195702_a() { return width; }
    public int func_195714_b() { return height; }
    /**
     * Only checks that the pixels are allocated; Minecraft uploads the image into the bound GL
     * texture.
     */
    public void func_195697_a(int level, int xOffset, int yOffset, boolean mipmap) {
        if (pixels == null) throw new IllegalStateException("Image is not allocated.");
    }
    public void close() { pixels = null; }
}
