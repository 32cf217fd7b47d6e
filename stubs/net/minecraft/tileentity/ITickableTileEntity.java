// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.ITickableTileEntity): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    default void func_73660_a() { tick(); }
    default void tick() {}
}
