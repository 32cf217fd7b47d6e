// Stand-in for Minecraft 1.14.4 (net.minecraft.client.particle.SpriteTexturedParticle): a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.World;

public abstract class SpriteTexturedParticle extends Particle {
    protected float particleScale;
    protected TextureAtlasSprite sprite;

    protected SpriteTexturedParticle(World world, double x, double y, double z) {
        super(world, x, y, z);
        this.particleScale = 0.1F * (this.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    protected SpriteTexturedParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        this.particleScale = 0.1F * (this.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    protected void setSprite(TextureAtlasSprite sprite) { this.sprite = sprite; }
    public void selectSpriteWithAge(IAnimatedSprite sprite) { setSprite(sprite.func_217591_a(this.age, this.maxAge)); }
    /**
     * Empty here; Minecraft's writes a camera-facing textured quad into the buffer.
     */
    public void renderParticle(BufferBuilder buffer, ActiveRenderInfo entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {}
}
