// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.SignTileEntity): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

public class SignTileEntity extends TileEntity {
}
