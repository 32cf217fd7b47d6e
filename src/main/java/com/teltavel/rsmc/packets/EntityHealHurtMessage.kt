/*
 * Carries an entity ID and a heal or hurt amount to the client, which shows a health splat on that
 * entity. Encode writes the int ID and then the float amount, and decode reads them in that order.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.client.RenderHealthSplat
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

class EntityHealHurtMessage(val entityID: Int, val amount: Float) {
    object Handler : GenericPacketHandler<EntityHealHurtMessage>{
        override fun encode(packet: EntityHealHurtMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityID)
            buffer.writeFloat(packet.amount)

        }

        override fun decode(buffer: PacketBuffer): EntityHealHurtMessage {
          return  EntityHealHurtMessage(buffer.readInt(), buffer.readFloat())
        }

        /**
         * The entity is looked up by ID through the local player's field_70170_p; a null result,
         * such as an ID the client does not know, shows no splat.
         */
        override fun consume(packet: EntityHealHurtMessage, ctx: Supplier<NetworkEvent.Context>) {
            val player = Minecraft.func_71410_x().field_71439_g
            val entity = player.field_70170_p.func_73045_a(packet.entityID)
            if(entity != null){
                // A splat is drawn only when player.func_70032_d(entity) returns less than 8.
                if(player.func_70032_d(entity) < 8){
                    // toInt truncates toward zero, so 3.7 becomes 3 and -2.5 becomes -2.
                    RenderHealthSplat.doSplat(packet.amount.toInt(), entity)
                }

            }

            ctx.get().packetHandled = true
        }


    }
}
