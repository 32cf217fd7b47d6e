// Stand-in for Minecraft 1.14.4 (net.minecraft.client.entity.player.ClientPlayerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(World world, GameProfile profile) { super(world, profile); }
}
