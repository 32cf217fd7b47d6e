// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.monster.ZombieEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.monster;

public class ZombieEntity extends MonsterEntity {
}
