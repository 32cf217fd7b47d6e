// Stand-in for Minecraft 1.14.4 (net.minecraft.network.play.server.SUpdateTileEntityPacket): a plain replacement holding only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

/**
 * Handling is inherited empty, while the game's packet passes itself to its handler.
 */
public class SUpdateTileEntityPacket implements net.minecraft.network.IPacket<Object> {
    private BlockPos blockPos;
    private int tileEntityType;
    private CompoundNBT nbt;

    public SUpdateTileEntityPacket() { }
    public SUpdateTileEntityPacket(BlockPos pos, int tileEntityType, CompoundNBT nbt) {
        this.blockPos = pos;
        this.tileEntityType = tileEntityType;
        this.nbt = nbt;
    }

    @Override public void func_148837_a(PacketBuffer buf) { blockPos = buf.func_179259_c(); tileEntityType = buf.readUnsignedByte(); nbt = buf.func_150793_b(); }
    @Override public void func_148840_b(PacketBuffer buf) { buf.func_179255_a(blockPos); buf.writeByte((byte) tileEntityType); buf.func_150786_a(nbt); }
    public BlockPos func_179823_a() { return blockPos; }
    public BlockPos getPos() { return func_179823_a(); }
    public int func_148853_f() { return tileEntityType; }
    public int getTileEntityType() { return func_148853_f(); }
    public CompoundNBT func_148857_g() { return nbt; }
    public CompoundNBT getNbtCompound() { return func_148857_g(); }
}
