// Stand-in for Minecraft 1.14.4 (net.minecraft.client.particle.Particle): a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.world.World;

public abstract class Particle {
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;
    protected final World world;
    protected double prevPosX;
    protected double prevPosY;
    protected double prevPosZ;
    protected double posX;
    protected double posY;
    protected double posZ;
    protected double motionX;
    protected double motionY;
    protected double motionZ;
    protected boolean onGround;
    protected boolean canCollide = true;
    protected boolean isExpired;
    protected float width = 0.6F;
    protected float height = 1.8F;
    protected final Random rand = new Random();
    protected int age;
    protected int maxAge;
    protected float particleGravity;
    protected float particleRed = 1.0F;
    protected float particleGreen = 1.0F;
    protected float particleBlue = 1.0F;
    protected float particleAngle;
    protected float prevParticleAngle;

    protected Particle(World world, double x, double y, double z) {
        this.world = world;
        setSize(0.2F, 0.2F);
        setPosition(x, y, z);
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.maxAge = (int) (4.0F / (this.rand.nextFloat() * 0.9F + 0.1F));
    }

    public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(world, x, y, z);
        this.motionX = xSpeed;
        this.motionY = ySpeed;
        this.motionZ = zSpeed;
    }

    public void setColor(float r, float g, float b) { this.particleRed = r; this.particleGreen = g; this.particleBlue = b; }

    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if (age++ >= maxAge) {
            setExpired();
        } else {
            motionY -= 0.04D * particleGravity;
            move(motionX, motionY, motionZ);
            motionX *= 0.98D;
            motionY *= 0.98D;
            motionZ *= 0.98D;
            if (onGround) {
                motionX *= 0.7D;
                motionZ *= 0.7D;
            }
        }
    }

    public abstract void renderParticle(BufferBuilder buffer, ActiveRenderInfo entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ);
    public abstract IParticleRenderType getRenderType();

    public void setExpired() { this.isExpired = true; }
    public boolean isAlive() { return !isExpired; }
    protected void setSize(float particleWidth, float particleHeight) { this.width = particleWidth; this.height = particleHeight; }
    /**
     * Minecraft also moves the bounding box here; this stub keeps no box.
     */
    public void setPosition(double x, double y, double z) { this.posX = x; this.posY = y; this.posZ = z; }
    /**
     * Minecraft clips the motion against block collision boxes and updates onGround; this stub
     * adds the offset straight to the position, so onGround stays false.
     */
    public void move(double x, double y, double z) {
        this.posX += x;
        this.posY += y;
        this.posZ += z;
    }
}
