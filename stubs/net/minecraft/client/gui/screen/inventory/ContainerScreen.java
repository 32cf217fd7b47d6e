// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.screen.inventory.ContainerScreen): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends net.minecraft.inventory.container.Container> extends net.minecraft.client.gui.screen.Screen implements IHasContainer<T> {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;
    protected int field_147003_i;
    protected int field_147009_r;
    protected Slot field_147006_u;

    public ContainerScreen(T screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(titleIn);
        this.field_147002_h = screenContainer;
        this.field_213127_e = inv;
    }

    protected void init() {
        super.init();
        this.field_147003_i = (this.width - this.field_146999_f) / 2;
        this.field_147009_r = (this.height - this.field_147000_g) / 2;
    }

    /**
     * Draws no slots, items or cursor stack, unlike the game's render.
     */
    public void render(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.render(mouseX, mouseY, partialTicks);
        this.field_147006_u = null;
        // Unlike the game, disabled slots can be hovered too.
        for (Slot slot : field_147002_h.field_75151_b) {
            if (isPointInRegion(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY)) this.field_147006_u = slot;
        }
        func_146979_b(mouseX, mouseY);
    }

    protected boolean isPointInRegion(int x, int y, int width, int height, double mouseX, double mouseY) {
        double px = mouseX - field_147003_i;
        double py = mouseY - field_147009_r;
        return px >= x - 1 && px < x + width + 1 && py >= y - 1 && py < y + height + 1;
    }

    protected void func_191948_b(int mouseX, int mouseY) {
        // The game also hides this tooltip while a stack is held on the cursor.
        if (field_147006_u != null && !field_147006_u.func_75211_c().func_190926_b()) renderTooltip(field_147006_u.func_75211_c(), mouseX, mouseY);
    }

    protected void func_146979_b(int mouseX, int mouseY) {}
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    public T func_212873_a_() { return field_147002_h; }
}
