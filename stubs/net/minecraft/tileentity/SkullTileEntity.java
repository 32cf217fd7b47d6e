// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.SkullTileEntity): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

import com.mojang.authlib.GameProfile;

public class SkullTileEntity extends TileEntity {
    private GameProfile playerProfile;
    public SkullTileEntity() { super(TileEntityType.field_200985_o); }
    public static GameProfile func_174884_b(GameProfile profile) { return profile; }
    public GameProfile func_152108_a() { return playerProfile; }
    public void func_195485_a(GameProfile profile) { playerProfile = profile; }
}
