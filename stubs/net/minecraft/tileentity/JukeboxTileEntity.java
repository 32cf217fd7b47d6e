// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.JukeboxTileEntity): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class JukeboxTileEntity extends TileEntity {
    private ItemStack record = ItemStack.field_190927_a;
    public JukeboxTileEntity() { super(TileEntityType.field_200983_m); }
    public ItemStack func_195537_c() { return record; }
    public ItemStack getRecord() { return func_195537_c(); }
    public void func_195535_a(ItemStack stack) { record = stack; }
    public void setRecord(ItemStack stack) { func_195535_a(stack); }
}
