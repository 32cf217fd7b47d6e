// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.goal.PanicGoal): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class PanicGoal extends Goal {
    protected final CreatureEntity field_75267_a;
    protected final double field_75265_b;

    public PanicGoal(CreatureEntity creature, double speed) {
        this.field_75267_a = creature;
        this.field_75265_b = speed;
    }

    @Override public boolean func_75250_a() { return field_75267_a.func_70643_av() != null || field_75267_a.func_70027_ad(); }
}
