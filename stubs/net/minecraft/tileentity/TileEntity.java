// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.TileEntity): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

public abstract class TileEntity {
}
