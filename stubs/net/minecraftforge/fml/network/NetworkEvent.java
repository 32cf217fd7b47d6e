// Stand-in for Forge 28 (net.minecraftforge.fml.network.NetworkEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;

import java.util.concurrent.CompletableFuture;

/**
 * enqueueWork runs the task at once on the calling thread, returning a completed or failed future,
 * whereas Forge schedules it on the main thread.
 */
public class NetworkEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Context {
        private final NetworkManager networkManager;
        private final NetworkDirection direction;
        private final ServerPlayerEntity sender;
        private boolean packetHandled;

        public Context(NetworkManager networkManager, NetworkDirection direction, ServerPlayerEntity sender) {
            this.networkManager = networkManager;
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public NetworkManager getNetworkManager() {
            return networkManager;
        }

        public ServerPlayerEntity getSender() {
            return sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            try {
                runnable.run();
                return CompletableFuture.completedFuture(null);
            } catch (Throwable t) {
                CompletableFuture<Void> f = new CompletableFuture<>();
                f.completeExceptionally(t);
                return f;
            }
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
