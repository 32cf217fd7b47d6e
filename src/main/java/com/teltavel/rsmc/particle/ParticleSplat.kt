/*
 * Client-side particle that shows a signed number as floating text in place of a sprite, which is
 * why it uses the CUSTOM render type. Its factory takes the number from ParticleSplatData, and the
 * sign chooses the text colour. renderParticle draws the text turned by the player's view angles.
 * Each tick stores the position for interpolation and spins the angle, and the particle ages out
 * after 12 ticks.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.Colors
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.Minecraft
import net.minecraft.client.particle.IParticleFactory
import net.minecraft.client.particle.IParticleRenderType
import net.minecraft.client.particle.Particle
import net.minecraft.client.particle.SpriteTexturedParticle
import net.minecraft.client.renderer.ActiveRenderInfo
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
class ParticleSplat(
    world: World,
    x: Double,
    y: Double,
    z: Double,
    vx: Double,
    vy: Double,
    vz: Double,
    val amount: Int
) : SpriteTexturedParticle(world, x, y, z, vx, vy, vz) {
    @OnlyIn(Dist.CLIENT)
    object Factory : IParticleFactory<ParticleSplatData> {
        override fun makeParticle(
            typeIn: ParticleSplatData,
            worldIn: World,
            x: Double,
            y: Double,
            z: Double,
            xSpeed: Double,
            ySpeed: Double,
            zSpeed: Double
        ): Particle? {
            return ParticleSplat(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, typeIn.amount)
        }
    }

    /**
     * The sign picks the colour: -5 draws in COLOR_BLOOD, 3 in COLOR_NATURE and 0 in COLOR_BODY.
     */
    private val color = if (amount < 0) {
        Colors.COLOR_BLOOD
    } else if (amount > 0) {
        Colors.COLOR_NATURE
    } else {
        Colors.COLOR_BODY
    }

    override fun renderParticle(
        buffer: BufferBuilder,
        entityIn: ActiveRenderInfo,
        partialTicks: Float,
        rotationX: Float,
        rotationZ: Float,
        rotationYZ: Float,
        rotationXY: Float,
        rotationXZ: Float
    ) {

        // The !! throws if no client player exists while the particle renders.
        val player = Minecraft.getInstance().player
        // Negated yaw and then pitch turn the text plane with the player's view.
        val rotationYaw = -(player!!.rotationYaw)
        val rotationPitch = player.rotationPitch
        // Blends previous and current position by partialTicks and subtracts the camera offset;
        // prevPosX 10, posX 11 and partialTicks 0.5 give 10.5 minus interpPosX.
        val renderX = (prevPosX + (posX - prevPosX) * partialTicks - interpPosX)
        val renderY = (prevPosY + (posY - prevPosY) * partialTicks - interpPosY)
        val renderZ = (prevPosZ + (posZ - prevPosZ) * partialTicks - interpPosZ)

        GlStateManager.pushMatrix()

        GlStateManager.translated(renderX, renderY - .5, renderZ)
        GlStateManager.rotatef(rotationYaw, 0f, 1f, 0f)
        GlStateManager.rotatef(rotationPitch, 1f, 0f, 0f)

        // The negative factor flips the font's downward y axis upright and mirrors x, and 0.05
        // makes each font pixel a twentieth of a block.
        GlStateManager.scalef(-0.05f, -0.05f, -0.05f)

        GlStateManager.color4f(1f, 1f, 1f, 1f)

        val font = Minecraft.getInstance().fontRenderer

        // With lighting, depth writes and the depth test off, the number shows through blocks;
        // they are switched back on in reverse order before the matrix is popped.
        GlStateManager.disableLighting()
        GlStateManager.depthMask(false)
        GlStateManager.disableDepthTest()

        font.drawString(amount.toString(), 0f, 0f, color)

        GlStateManager.enableDepthTest()
        GlStateManager.depthMask(true)
        GlStateManager.enableLighting()

        // Must match the pushMatrix above so later rendering keeps its transform.
        GlStateManager.popMatrix()
    }

    init {
        this.particleGravity = 0.0f
        this.setSize(3.0f, 3.0f)
        maxAge = 12
    }

    override fun getRenderType(): IParticleRenderType {
        return IParticleRenderType.CUSTOM
    }

    override fun tick() {
        prevPosX = posX
        prevPosY = posY
        prevPosZ = posZ
        age++
        if (age >= maxAge) {
            setExpired()
        }

        prevParticleAngle = particleAngle
        // Adds 0.4π radians each tick, a full turn every five ticks, and the angle is reset to
        // zero while on the ground.
        particleAngle += (Math.PI * 4.0 / 10).toFloat()
        if (onGround) {
            particleAngle = 0.0f
            prevParticleAngle = particleAngle
        }
    }
}
