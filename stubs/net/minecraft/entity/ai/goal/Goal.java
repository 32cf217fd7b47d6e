// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.goal.Goal): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
    public abstract boolean func_75250_a();
    public boolean func_75253_b() { return func_75250_a(); }
    public void func_75249_e() { }
    public void func_75251_c() { }
    public void func_75246_d() { }
}
