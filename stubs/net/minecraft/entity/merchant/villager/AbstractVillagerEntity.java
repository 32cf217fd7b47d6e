// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.merchant.villager.AbstractVillagerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AbstractVillagerEntity extends net.minecraft.entity.AgeableEntity implements net.minecraft.entity.INPC {
    protected AbstractVillagerEntity(EntityType<? extends AbstractVillagerEntity> type, World world) { super(type, world); }
}
