// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.tileentity.SkullTileEntityRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.Direction;

public class SkullTileEntityRenderer {
    public static SkullTileEntityRenderer field_147536_b = new SkullTileEntityRenderer();
    public void func_199355_a(float x, float y, float z, Direction facing, float rotationIn, net.minecraft.block.SkullBlock.ISkullType type, GameProfile playerProfile, int destroyStage, float animationProgress) {}
}
