// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.CreatureEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class CreatureEntity extends MobEntity {
    protected CreatureEntity(EntityType<? extends CreatureEntity> type, World world) { super(type, world); }
}
