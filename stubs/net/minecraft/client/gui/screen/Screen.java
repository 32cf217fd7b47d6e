// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.screen.Screen): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui.screen;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends net.minecraft.client.gui.AbstractGui {
    protected final ITextComponent title;
    protected Minecraft minecraft;
    protected ItemRenderer itemRenderer;
    protected FontRenderer font;
    public int width;
    public int height;

    protected Screen(ITextComponent title) { this.title = title; }

    public ITextComponent getTitle() { return title; }
    public Minecraft getMinecraft() { return minecraft; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.itemRenderer = minecraft.func_175599_af();
        this.font = minecraft.field_71466_p;
        this.width = width;
        this.height = height;
        init();
    }
    protected void init() {}
    /**
     * Draws nothing; the game's version renders the screen's widgets.
     */
    public void render(int mouseX, int mouseY, float partialTicks) {}
    public void renderBackground() {}
    public void removed() {}
    public void onClose() { minecraft.func_147108_a(null); }
    public boolean isPauseScreen() { return true; }
    public boolean shouldCloseOnEsc() { return true; }
    /**
     * Only Esc; the game also moves focus with Tab.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && shouldCloseOnEsc()) { onClose(); return true; }
        return false;
    }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    public boolean mouseScrolled(double mouseX, double mouseY, double amount) { return false; }
    public void renderTooltip(List<String> textLines, int x, int y) {}
    protected void renderTooltip(ItemStack stack, int x, int y) {}

    /**
     * Checks Ctrl on handle 0; the game uses its own window and Cmd on macOS.
     */
    public static boolean hasControlDown() { return InputMappings.func_216506_a(0L, 341) || InputMappings.func_216506_a(0L, 345); }
    public static boolean hasShiftDown() { return InputMappings.func_216506_a(0L, 340) || InputMappings.func_216506_a(0L, 344); }
}
