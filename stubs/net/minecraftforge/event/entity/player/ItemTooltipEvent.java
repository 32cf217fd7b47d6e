// Stand-in for Forge 28 (net.minecraftforge.event.entity.player.ItemTooltipEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import java.util.List;

public class ItemTooltipEvent extends PlayerEvent {
    private final ITooltipFlag flags;
    private final ItemStack itemStack;
    private final List<ITextComponent> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, PlayerEntity player, List<ITextComponent> list, ITooltipFlag flags) {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = list;
        this.flags = flags;
    }

    public ITooltipFlag getFlags() {
        return flags;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<ITextComponent> getToolTip() {
        return toolTip;
    }
}
