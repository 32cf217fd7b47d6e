// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.ScreenManager): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

/**
 * Only stores and returns factories; the game's version also opens a screen for a container type
 * and window id.
 */
public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends Screen & IHasContainer<M>> void registerFactory(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        if (FACTORIES.put(type, factory) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Container> IScreenFactory<T, ?> getScreenFactory(ContainerType<T> type) { return (IScreenFactory<T, ?>) FACTORIES.get(type); }

    public interface IScreenFactory<T extends Container, U extends Screen & IHasContainer<T>> {
        U create(T container, PlayerInventory inv, ITextComponent title);
    }
}
