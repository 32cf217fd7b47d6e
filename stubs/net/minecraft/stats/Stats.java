// Stand-in for Minecraft 1.14.4 (net.minecraft.stats.Stats): a plain replacement holding only what the mod calls.
package net.minecraft.stats;

public class Stats {
    public static final StatType<net.minecraft.block.Block> field_188065_ae = new StatType<>("minecraft:mined");
    public static final StatType<net.minecraft.block.Block> BLOCK_MINED = field_188065_ae;
    public static final StatType<net.minecraft.item.Item> field_75929_E = new StatType<>("minecraft:used");
    public static final StatType<net.minecraft.item.Item> ITEM_USED = field_75929_E;
}
