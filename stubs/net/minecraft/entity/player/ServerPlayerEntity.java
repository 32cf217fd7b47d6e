// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.player.ServerPlayerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SEntityStatusPacket;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayNetHandler field_71135_a;

    public ServerPlayerEntity(ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.field_71135_a = new ServerPlayNetHandler(new NetworkManager(), this);
    }

    /** onItemUseFinish: the server tells the player's client (entity status 9), then finishes the use. */
    @Override protected void func_71036_o() {
        if (func_184587_cr()) field_71135_a.func_147359_a(new SEntityStatusPacket(this, (byte) 9));
        super.func_71036_o();
    }

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }
    public ServerWorld getServerWorld() { return func_71121_q(); }
}
