// Stand-in for Minecraft 1.14.4 (net.minecraft.network.play.ServerPlayNetHandler): a plain replacement holding only what the mod calls.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
    public final NetworkManager field_147371_a;
    public ServerPlayerEntity field_147369_b;

    /**
     * Unlike the game's handler, this sets neither the player's connection nor the manager's
     * handler.
     */
    public ServerPlayNetHandler(NetworkManager networkManager, ServerPlayerEntity player) {
        this.field_147371_a = networkManager;
        this.field_147369_b = player;
    }

    public NetworkManager func_147298_b() { return field_147371_a; }
    public NetworkManager getNetworkManager() { return func_147298_b(); }
    public void func_147359_a(IPacket<?> packet) { field_147371_a.func_179290_a(packet); }
    public void sendPacket(IPacket<?> packet) { func_147359_a(packet); }
}
