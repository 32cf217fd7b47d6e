// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.player.PlayerAbilities): a plain replacement holding only what the mod calls.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75102_a;
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
    public boolean field_75099_e = true;
}
