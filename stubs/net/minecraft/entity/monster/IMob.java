// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.monster.IMob): a plain replacement holding only what the mod calls.
package net.minecraft.entity.monster;

public interface IMob {
}
