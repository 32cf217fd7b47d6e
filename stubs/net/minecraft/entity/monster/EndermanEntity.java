// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.monster.EndermanEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EndermanEntity extends MonsterEntity {
    public EndermanEntity(EntityType<? extends EndermanEntity> type, World world) { super(type, world); }
}
