// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.monster.ZombieVillagerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombieVillagerEntity extends ZombieEntity {
    public ZombieVillagerEntity(EntityType<? extends ZombieVillagerEntity> type, World world) { super(type, world); }
}
