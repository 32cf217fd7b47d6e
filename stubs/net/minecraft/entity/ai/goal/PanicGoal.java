// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.goal.PanicGoal): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.goal;

public class PanicGoal extends Goal {
}
