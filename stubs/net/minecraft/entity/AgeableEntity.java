// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.AgeableEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    protected int growingAge;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) { super(type, world); }

    public int func_70874_b() { return growingAge; }
    public void func_70873_a(int age) { this.growingAge = age; }
    @Override public boolean func_70631_g_() { return growingAge < 0; }
}
