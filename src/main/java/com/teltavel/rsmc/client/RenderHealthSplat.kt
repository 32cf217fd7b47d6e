/*
 * Spawns a ParticleSplatData carrying amount at the entity's position, raised by func_213302_cg,
 * except for the client's field_71439_g entity while field_74320_O is 0.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.particle.ParticleSplatData
import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity

object RenderHealthSplat {
    fun doSplat(amount: Int, entity: Entity) {
        val minecraft = Minecraft.func_71410_x()
        val isThePlayer = minecraft.field_71439_g == entity
        val thirdPerson = minecraft.field_71474_y.field_74320_O != 0
        if(isThePlayer && !thirdPerson) return

        entity.field_70170_p.func_195590_a(ParticleSplatData(amount), true, entity.field_70165_t, entity.field_70163_u + entity.func_213302_cg(), entity.field_70161_v, 0.0, 0.0, 0.0)
    }
}
