/*
 * Syncs a table of item values as a packet. Encode writes the entry count, then each item's
 * registry name and its int value. Decode reads them back in the same order and resolves each name
 * through the Forge item registry. Consume passes the decoded map to ItemValues.load.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.item.data.value.ItemValues
import net.minecraft.item.Item
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkEvent
import net.minecraftforge.registries.ForgeRegistries
import java.util.HashMap
import java.util.function.Supplier

class CVMessage(private val values: Map<Item, Int>) {
    object Handler : GenericPacketHandler<CVMessage>{
        override fun encode(packet: CVMessage, buffer: PacketBuffer) {
            // The count goes first so decode knows how many name and value pairs follow.
            buffer.writeInt(packet.values.size)
            packet.values.forEach { (item, value) ->
                buffer.func_180714_a(item.registryName.toString())
                buffer.writeInt(value)
            }

        }

        override fun decode(buffer: PacketBuffer): CVMessage {
            val map = HashMap<Item, Int>()
            val count = buffer.readInt()
            // Names that resolve to the same item share one map key, so the later value wins; the
            // decoded map can therefore hold fewer entries than count.
            repeat(count) {
                val itemName = buffer.func_218666_n()
                val value = buffer.readInt()
                // Unknown items are skipped, their value has already been read
                ForgeRegistries.ITEMS.getValue(ResourceLocation(itemName))?.apply {
                    map[this] = value
                }

            }

            return CVMessage(map)
        }

        /**
         * The map handed to ItemValues.load holds only items that resolved during decode.
         */
        override fun consume(packet: CVMessage, ctx: Supplier<NetworkEvent.Context>) {
            ItemValues.load(packet.values)
            ctx.get().packetHandled = true
        }

    }
}
