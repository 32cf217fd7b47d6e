// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.SignTileEntity): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class SignTileEntity extends TileEntity {
    public final ITextComponent[] field_145915_a = { new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("") };
    public SignTileEntity() { super(TileEntityType.field_200978_h); }
}
