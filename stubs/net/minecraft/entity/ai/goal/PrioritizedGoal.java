// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.goal.PrioritizedGoal): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal extends Goal {
    private final Goal inner;
    private final int priority;
    private boolean running;

    public PrioritizedGoal(int priority, Goal inner) {
        this.priority = priority;
        this.inner = inner;
    }

    public Goal func_220772_j() { return inner; }
    public int func_220771_h() { return priority; }
    public boolean func_220773_g() { return running; }
    @Override public boolean func_75250_a() { return inner.func_75250_a(); }
    @Override public boolean func_75253_b() { return inner.func_75253_b(); }
    @Override public void func_75249_e() { if (!running) { running = true; inner.func_75249_e(); } }
    @Override public void func_75251_c() { if (running) { running = false; inner.func_75251_c(); } }
    @Override public void func_75246_d() { inner.func_75246_d(); }
    @Override public boolean equals(Object o) { return o instanceof PrioritizedGoal && inner.equals(((PrioritizedGoal) o).inner); }
    @Override public int hashCode() { return inner.hashCode(); }
}
