// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.player.PlayerModelPart): a plain replacement holding only what the mod calls.
package net.minecraft.entity.player;

public enum PlayerModelPart {
    CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT;

    public int func_179327_a() { return 1 << ordinal(); }
}
