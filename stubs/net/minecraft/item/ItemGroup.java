// Stand-in for Minecraft 1.14.4 (net.minecraft.item.ItemGroup): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public abstract class ItemGroup {
    public static ItemGroup[] field_78032_a = new ItemGroup[0];
    public static final ItemGroup field_78027_g = new ItemGroup("search") { public ItemStack func_78016_d() { return ItemStack.field_190927_a; } };
    public static final ItemGroup SEARCH = field_78027_g;
    private final int index;
    private final String tabLabel;
    private ItemStack icon = ItemStack.field_190927_a;
    public ItemGroup(String label) { this(-1, label); }
    /**
     * The index argument is ignored and each group is appended, so the search group gets 0, unlike
     * Minecraft, which uses the given index (5 for search).
     */
    public ItemGroup(int index, String label) {
        this.tabLabel = label;
        synchronized (ItemGroup.class) {
            ItemGroup[] n = java.util.Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
            this.index = field_78032_a.length;
            n[this.index] = this;
            field_78032_a = n;
        }
    }
    public int func_78021_a() { return index; }
    public int getIndex() { return index; }
    public String func_78013_b() { return tabLabel; }
    public String getPath() { return tabLabel; }
    public String func_78024_c() { return "itemGroup." + tabLabel; }
    public String getTranslationKey() { return func_78024_c(); }
    public ItemStack func_151244_d() { if (icon.func_190926_b()) icon = func_78016_d(); return icon; }
    public ItemStack getIcon() { return func_151244_d(); }
    public abstract ItemStack func_78016_d();
    public void func_78018_a(net.minecraft.util.NonNullList<ItemStack> items) {
        for (Item item : net.minecraftforge.registries.ForgeRegistries.ITEMS) item.func_150895_a(this, items);
    }
    public void fill(net.minecraft.util.NonNullList<ItemStack> items) { func_78018_a(items); }
}
