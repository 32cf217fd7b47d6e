// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.goal.GoalSelector): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<PrioritizedGoal> goals = new LinkedHashSet<>();

    public void func_75776_a(int priority, Goal goal) { goals.add(new PrioritizedGoal(priority, goal)); }
    public void func_85156_a(Goal goal) {
        goals.stream().filter(g -> g.func_220772_j() == goal).forEach(PrioritizedGoal::func_75251_c);
        goals.removeIf(g -> g.func_220772_j() == goal);
    }

    /**
     * Priority is ignored here; in Minecraft, running higher-priority goals block goals that share
     * their flags.
     */
    public void func_75774_a() {
        for (PrioritizedGoal goal : goals) {
            if (goal.func_220773_g() && !goal.func_75253_b()) goal.func_75251_c();
            else if (!goal.func_220773_g() && goal.func_75250_a()) goal.func_75249_e();
        }
        for (PrioritizedGoal goal : goals) if (goal.func_220773_g()) goal.func_75246_d();
    }
}
