// Stand-in for Forge 28 (net.minecraftforge.client.event.RenderGameOverlayEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.MainWindow;

public class RenderGameOverlayEvent extends net.minecraftforge.eventbus.api.Event {
    private final float partialTicks;
    private final MainWindow window;
    private final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, MainWindow window) { this(partialTicks, window, null); }
    private RenderGameOverlayEvent(float partialTicks, MainWindow window, ElementType type) {
        this.partialTicks = partialTicks;
        this.window = window;
        this.type = type;
    }

    public float getPartialTicks() { return partialTicks; }
    public MainWindow getWindow() { return window; }
    public ElementType getType() { return type; }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(RenderGameOverlayEvent parent, ElementType type) { super(parent.getPartialTicks(), parent.getWindow(), type); }
        public boolean isCancelable() { return true; }
    }

    public enum ElementType {
        ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, BOSSINFO, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG, POTION_ICONS, SUBTITLES, FPS_GRAPH, VIGNETTE;
    }
}
