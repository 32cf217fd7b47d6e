// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.monster.MonsterEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.monster;

public abstract class MonsterEntity extends net.minecraft.entity.CreatureEntity {
}
