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

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    /** attackEntityAsMob: what the mob's melee goal calls; a mob hit deals its attack damage. */
    public boolean func_70652_k(Entity target) {
        boolean hit = target.func_70097_a(new net.minecraft.util.EntityDamageSource("mob", this), (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        if (hit) func_130011_c(target);
        return hit;
    }
}
