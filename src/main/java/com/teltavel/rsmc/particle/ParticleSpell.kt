/*
 * Client-side sprite particle that carries its colour in the three speed arguments its factory
 * receives, so it is built with zero velocity. It is drawn at three quarters scale, lives 20 ticks
 * and ignores collisions. Each tick moves it one frame further through the animated sprite set
 * according to its age, until it expires.
 */
package com.teltavel.rsmc.particle

import net.minecraft.client.particle.IAnimatedSprite
import net.minecraft.client.particle.IParticleFactory
import net.minecraft.client.particle.IParticleRenderType
import net.minecraft.client.particle.Particle
import net.minecraft.client.particle.SpriteTexturedParticle
import net.minecraft.particles.BasicParticleType
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
class ParticleSpell private constructor(
    world: World, x: Double, y: Double, z: Double, red: Double, green: Double,
    blue: Double, private val sprites: IAnimatedSprite
) : SpriteTexturedParticle(world, x, y, z, 0.0, 0.0, 0.0) {

    override fun getRenderType(): IParticleRenderType {
        return IParticleRenderType.PARTICLE_SHEET_TRANSLUCENT
    }

    @OnlyIn(Dist.CLIENT)
    class Factory(private val spriteSet: IAnimatedSprite) : IParticleFactory<BasicParticleType> {

        override fun makeParticle(
            typeIn: BasicParticleType?,
            worldIn: World,
            x: Double,
            y: Double,
            z: Double,
            xSpeed: Double,
            ySpeed: Double,
            zSpeed: Double
        ): Particle? {
            // xSpeed, ySpeed and zSpeed fill the red, green and blue parameters in that order, so
            // a spawn with speeds 1.0, 0.2, 0.2 gives a reddish particle that does not move.
            return ParticleSpell(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet)
        }
    }

    init {
        this.particleScale *= 0.75f
        this.maxAge = 20
        this.canCollide = false
        // Choosing a frame here gives the particle a sprite before its first render, ahead of any
        // tick.
        this.selectSpriteWithAge(this.sprites)
        // The velocity arguments carry the particle colour
        this.setColor(red.toFloat(), green.toFloat(), blue.toFloat())
    }

    override fun tick() {
        // Age rises before the check, so with maxAge 20 the particle expires on its 20th tick and
        // never shows a frame for age 20.
        this.age++

        if (this.age >= this.maxAge) {
            this.setExpired()
        } else {
            this.selectSpriteWithAge(this.sprites)
        }
    }
}
