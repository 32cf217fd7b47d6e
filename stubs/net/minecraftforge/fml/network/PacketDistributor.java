// Stand-in for Forge 28 (net.minecraftforge.fml.network.PacketDistributor): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

import java.util.function.Supplier;

/**
 * Distributors are bare names and find no recipients; a PacketTarget only pairs one with its
 * target object, and its direction is PLAY_TO_SERVER for SERVER and PLAY_TO_CLIENT for every
 * other.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>("PLAYER");
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL");
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>("SERVER");
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>("TRACKING_ENTITY");
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("TRACKING_ENTITY_AND_SELF");

    private final String name;

    private PacketDistributor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input == null ? null : input.get());
    }

    public PacketTarget noArg() {
        return new PacketTarget(this, null);
    }

    @Override
    public String toString() {
        return name;
    }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Object target;

        PacketTarget(PacketDistributor<?> distributor, Object target) {
            this.distributor = distributor;
            this.target = target;
        }

        public PacketDistributor<?> getDistributor() {
            return distributor;
        }

        public Object getTarget() {
            return target;
        }

        public NetworkDirection getDirection() {
            return distributor == SERVER ? NetworkDirection.PLAY_TO_SERVER : NetworkDirection.PLAY_TO_CLIENT;
        }
    }
}
