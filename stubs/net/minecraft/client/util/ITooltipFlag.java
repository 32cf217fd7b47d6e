// Stand-in for Minecraft 1.14.4 (net.minecraft.client.util.ITooltipFlag): a plain replacement holding only what the mod calls.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false), ADVANCED(true);
        private final boolean advanced;
        TooltipFlags(boolean advanced) { this.advanced = advanced; }
        public boolean func_194127_a() { return advanced; }
    }
}
