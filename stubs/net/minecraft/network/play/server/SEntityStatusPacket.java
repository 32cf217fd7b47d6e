// Stand-in for Minecraft 1.14.4 (net.minecraft.network.play.server.SEntityStatusPacket): a plain replacement holding only what the game's use of it needs.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class SEntityStatusPacket implements net.minecraft.network.IPacket<Object> {
    private final int entityId;
    private final byte logicOpcode;

    public SEntityStatusPacket(Entity entity, byte opcode) { this.entityId = entity.func_145782_y(); this.logicOpcode = opcode; }

    public Entity func_149161_a(World world) { return world.func_73045_a(entityId); }
    public byte func_149160_c() { return logicOpcode; }
}
