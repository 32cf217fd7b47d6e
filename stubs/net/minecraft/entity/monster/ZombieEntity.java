// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.monster.ZombieEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    private boolean child;

    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) { super(type, world); }

    public void func_82227_f(boolean child) { this.child = child; }
    @Override public boolean func_70631_g_() { return child; }
    @Override public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223223_b_; }
}
