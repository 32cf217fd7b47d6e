// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.goal.Goal): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
}
