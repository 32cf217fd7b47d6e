// Stand-in for Forge 28 (net.minecraftforge.client.event.ColorHandlerEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;

public class ColorHandlerEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Item extends ColorHandlerEvent {
        private final ItemColors itemColors;
        private final BlockColors blockColors;
        public Item(ItemColors itemColors, BlockColors blockColors) { this.itemColors = itemColors; this.blockColors = blockColors; }
        public ItemColors getItemColors() { return itemColors; }
        public BlockColors getBlockColors() { return blockColors; }
    }
    public static class Block extends ColorHandlerEvent {
        private final BlockColors blockColors;
        public Block(BlockColors blockColors) { this.blockColors = blockColors; }
        public BlockColors getBlockColors() { return blockColors; }
    }
}
