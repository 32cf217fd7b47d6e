// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.MobEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        func_184651_r();
    }

    protected void func_184651_r() { }
}
