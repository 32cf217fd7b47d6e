// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.goal.PrioritizedGoal): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal extends Goal {
}
