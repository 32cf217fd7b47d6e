// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.TileEntity): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private final TileEntityType<?> field_200663_e;
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.ZERO;
    protected boolean field_145846_f;
    private BlockState cachedBlockState;
    private CompoundNBT persistentData;

    public TileEntity(TileEntityType<?> type) { field_200663_e = type; }

    public World func_145831_w() { return field_145850_b; }
    public World getWorld() { return func_145831_w(); }
    public void func_145834_a(World world) { field_145850_b = world; }
    public void setWorld(World world) { func_145834_a(world); }
    public boolean func_145830_o() { return field_145850_b != null; }
    public BlockPos func_174877_v() { return field_174879_c; }
    public BlockPos getPos() { return func_174877_v(); }
    public void func_174878_a(BlockPos pos) { field_174879_c = pos.func_185334_h(); }
    public void setPos(BlockPos pos) { func_174878_a(pos); }
    public TileEntityType<?> func_200662_C() { return field_200663_e; }
    public TileEntityType<?> getType() { return func_200662_C(); }
    /**
     * Rereads the world on every call; Minecraft reads once and keeps the cached state until it is
     * explicitly cleared.
     */
    public BlockState func_195044_w() {
        if (field_145850_b != null) cachedBlockState = field_145850_b.func_180495_p(field_174879_c);
        return cachedBlockState;
    }
    public BlockState getBlockState() { return func_195044_w(); }
    /**
     * Does nothing here; Minecraft marks the chunk for saving and updates comparator output.
     */
    public void func_70296_d() {}
    public void markDirty() { func_70296_d(); }
    public boolean func_145837_r() { return field_145846_f; }
    public boolean isRemoved() { return func_145837_r(); }
    public void func_145843_s() { field_145846_f = true; }
    public void remove() { func_145843_s(); }
    public void func_145829_t() { field_145846_f = false; }
    public void validate() { func_145829_t(); }

    public void func_145839_a(CompoundNBT compound) { read(compound); }
    public void read(CompoundNBT compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
        if (compound.func_74764_b("ForgeData")) persistentData = compound.func_74775_l("ForgeData");
    }
    public CompoundNBT func_189515_b(CompoundNBT compound) { return write(compound); }
    public CompoundNBT write(CompoundNBT compound) {
        ResourceLocation id = field_200663_e == null ? null : field_200663_e.getRegistryName();
        // A type without a registry name just omits "id"; Minecraft throws instead.
        if (id != null) compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.getX());
        compound.func_74768_a("y", field_174879_c.getY());
        compound.func_74768_a("z", field_174879_c.getZ());
        if (persistentData != null) compound.func_218657_a("ForgeData", persistentData);
        return compound;
    }
    public CompoundNBT func_189517_E_() { return func_189515_b(new CompoundNBT()); }
    public CompoundNBT getUpdateTag() { return func_189517_E_(); }
    public void handleUpdateTag(CompoundNBT tag) { func_145839_a(tag); }
    public SUpdateTileEntityPacket func_189518_D_() { return null; }
    public SUpdateTileEntityPacket getUpdatePacket() { return func_189518_D_(); }
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {}
    public void onLoad() {}
}
