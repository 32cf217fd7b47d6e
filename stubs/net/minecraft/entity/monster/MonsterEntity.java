// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.monster.MonsterEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class MonsterEntity extends net.minecraft.entity.CreatureEntity implements IMob {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world) { super(type, world); }
}
