// Stand-in for Forge 28 (net.minecraftforge.fml.network.FMLPlayMessages): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

/**
 * SpawnEntity keeps only type, id, position and spawn data written at construction; Forge's
 * message also carries UUID, rotation and velocity.
 */
public class FMLPlayMessages {
    public static class SpawnEntity {
        private final EntityType<?> entityType;
        private final int entityId;
        private final double posX;
        private final double posY;
        private final double posZ;
        private final PacketBuffer additionalData;

        public SpawnEntity(Entity e) {
            this.entityType = e.func_200600_R();
            this.entityId = e.func_145782_y();
            this.posX = e.field_70165_t;
            this.posY = e.field_70163_u;
            this.posZ = e.field_70161_v;
            this.additionalData = new PacketBuffer();
            if (e instanceof IEntityAdditionalSpawnData) ((IEntityAdditionalSpawnData) e).writeSpawnData(additionalData);
        }

        public EntityType<?> getEntityType() {
            return entityType;
        }

        public int getEntityId() {
            return entityId;
        }

        public double getPosX() {
            return posX;
        }

        public double getPosY() {
            return posY;
        }

        public double getPosZ() {
            return posZ;
        }

        public PacketBuffer getAdditionalData() {
            return additionalData;
        }
    }
}
