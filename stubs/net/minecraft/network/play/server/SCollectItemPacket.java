// Stand-in for Minecraft 1.14.4 (net.minecraft.network.play.server.SCollectItemPacket): a plain replacement holding only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.PacketBuffer;

/**
 * Handling is inherited empty, while the game's packet passes itself to its handler.
 */
public class SCollectItemPacket implements net.minecraft.network.IPacket<Object> {
    private int collectedItemEntityId;
    private int entityId;
    private int amount;

    public SCollectItemPacket() { }
    public SCollectItemPacket(int collectedItemEntityId, int entityId, int amount) {
        this.collectedItemEntityId = collectedItemEntityId;
        this.entityId = entityId;
        this.amount = amount;
    }

    @Override public void func_148837_a(PacketBuffer buf) { collectedItemEntityId = buf.func_150792_a(); entityId = buf.func_150792_a(); amount = buf.func_150792_a(); }
    @Override public void func_148840_b(PacketBuffer buf) { buf.func_150787_b(collectedItemEntityId); buf.func_150787_b(entityId); buf.func_150787_b(amount); }
    public int func_149354_c() { return collectedItemEntityId; }
    public int func_149353_d() { return entityId; }
    public int func_191208_c() { return amount; }
}
