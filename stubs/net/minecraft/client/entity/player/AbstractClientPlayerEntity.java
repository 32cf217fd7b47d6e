// Stand-in for Minecraft 1.14.4 (net.minecraft.client.entity.player.AbstractClientPlayerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayerEntity extends net.minecraft.entity.player.PlayerEntity {
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");
    private boolean hasPlayerInfo;
    private ResourceLocation locationSkin;
    private ResourceLocation locationCape;

    public AbstractClientPlayerEntity(World world, GameProfile profile) { super(world, profile); }

    public void setPlayerInfo(ResourceLocation skin, ResourceLocation cape) {
        this.hasPlayerInfo = true;
        this.locationSkin = skin;
        this.locationCape = cape;
    }
    public boolean func_152122_n() { return hasPlayerInfo; }
    /**
     * Falls back to one fixed skin; the game picks Steve or Alex from the player's UUID.
     */
    public ResourceLocation func_110306_p() { return hasPlayerInfo && locationSkin != null ? locationSkin : DEFAULT_SKIN; }
    public ResourceLocation func_110303_q() { return hasPlayerInfo ? locationCape : null; }
}
