// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.TileEntityType): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

public class TileEntityType<T extends TileEntity> {
    public static class Builder<T extends TileEntity> {
    }
}
