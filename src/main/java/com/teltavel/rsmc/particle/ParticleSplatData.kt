/*
 * Holds the integer amount for the splat particle type and moves it between command text, a
 * network buffer and a parameter string. The type is always ParticleLibrary.splat.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.mojang.brigadier.StringReader

import net.minecraft.network.PacketBuffer
import net.minecraft.particles.IParticleData
import net.minecraft.particles.ParticleType
import net.minecraftforge.registries.ForgeRegistries

class ParticleSplatData(val amount: Int) : IParticleData {
    object Deserializer : IParticleData.IDeserializer<ParticleSplatData> {
        override fun deserialize(
            particleTypeIn: ParticleType<ParticleSplatData>,
            reader: StringReader
        ): ParticleSplatData {
            // Command syntax expects a space and then an integer, so " -4" yields amount -4.
            reader.expect(' ')
            val amount = reader.readInt()
            return ParticleSplatData(amount)
        }

        override fun read(
            particleTypeIn: ParticleType<ParticleSplatData>,
            buffer: PacketBuffer
        ): ParticleSplatData {
            // Reads the single int that write puts in the buffer, so the two must stay in step.
            return ParticleSplatData(buffer.readInt())
        }
    }

    override fun getParameters(): String {
        // Gives the registry key of the type followed by the amount, separated by a space.
        return "${ForgeRegistries.PARTICLE_TYPES.getKey(type)} $amount"
    }

    override fun getType(): ParticleType<ParticleSplatData> {
        return ParticleLibrary.splat
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeInt(amount)
    }
}
