/*
 * Declares the mod's two particle types and registers them through the shared Library base when
 * the particle-type registry event fires. On the client it binds each type to the factory that
 * creates its particles.
 */
package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.particle.ParticleSpell
import com.teltavel.rsmc.particle.ParticleSplat
import com.teltavel.rsmc.particle.ParticleSplatData
import net.minecraft.client.Minecraft
import net.minecraft.particles.BasicParticleType
import net.minecraft.particles.ParticleType
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ParticleLibrary : Library<ParticleType<*>>() {

    val spell = BasicParticleType(true).pre("spell")
    /**
     * Splat particles carry ParticleSplatData, which is read through its Deserializer, while spell
     * particles carry no extra data.
     */
    val splat = ParticleType<ParticleSplatData>(false, ParticleSplatData.Deserializer).pre("splat")

    @SubscribeEvent
    fun onRegisterParticles(event: RegistryEvent.Register<ParticleType<*>>) = onRegister(event)

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    fun onFactoryRegister(event: ParticleFactoryRegisterEvent){
        // Spell's factory is built from the lambda's argument, while splat ignores it and reuses
        // the single Factory object.
        Minecraft.func_71410_x().field_71452_i.func_215234_a(spell) {
            ParticleSpell.Factory(it)
        }
        Minecraft.func_71410_x().field_71452_i.func_215234_a(splat) {
            ParticleSplat.Factory
        }
    }
}
