// Stand-in for Minecraft 1.14.4 (net.minecraft.world.World): a plain replacement holding only what the mod calls.
package net.minecraft.world;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.storage.WorldInfo;

/**
 * Keeps the whole world in memory, with block states and tile entities in hash maps keyed by
 * position, entities and players in plain lists, and air for any position never set; unlike
 * Minecraft there are no chunks, lighting, ticking or client sync, and the particle and sound
 * methods do nothing.
 */
public abstract class World implements IWorld {
    public boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public Dimension field_73011_w;
    protected WorldInfo field_72986_A = new WorldInfo();
    public float rainingStrength;
    protected long gameTime;
    protected BlockPos spawnPoint = new BlockPos(0, 64, 0);
    protected Biome biome = Biomes.field_76772_c;
    protected MinecraftServer server;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<PlayerEntity> players = new ArrayList<>();

    protected World(boolean isRemote) { this(isRemote, DimensionType.field_223227_a_); }
    protected World(boolean isRemote, DimensionType type) { field_72995_K = isRemote; field_73011_w = new Dimension(this, type); }

    public boolean func_201670_d() { return field_72995_K; }
    public boolean isRemote() { return field_72995_K; }
    public Random getRand() { return field_73012_v; }
    public Random func_201674_k() { return field_73012_v; }
    public World func_201672_e() { return this; }
    public Dimension func_201675_m() { return field_73011_w; }
    public WorldInfo func_72912_H() { return field_72986_A; }
    public GameRules func_82736_K() { return field_72986_A.func_82574_x(); }
    public MinecraftServer func_73046_m() { return server; }
    public MinecraftServer getServer() { return func_73046_m(); }
    public long func_82737_E() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public boolean func_72896_J() { return rainingStrength > 0.2f; }
    public boolean isRaining() { return func_72896_J(); }
    public BlockPos func_175694_M() { return spawnPoint; }
    public BlockPos getSpawnPoint() { return spawnPoint; }
    protected final Map<BlockPos, Biome> biomes = new HashMap<>();
    public Biome func_180494_b(BlockPos pos) { return biomes.getOrDefault(new BlockPos(pos.getX(), 0, pos.getZ()), biome); }
    public void setBiome(Biome biome) { this.biome = biome; }
    public void setBiome(BlockPos pos, Biome biome) { biomes.put(new BlockPos(pos.getX(), 0, pos.getZ()), biome); }

    public boolean func_175660_a(PlayerEntity player, BlockPos pos) { return true; }
    public BlockState func_180495_p(BlockPos pos) { BlockState s = blocks.get(pos.func_185334_h()); return s != null ? s : Blocks.field_150350_a.func_176223_P(); }
    public net.minecraft.fluid.IFluidState func_204610_c(BlockPos pos) {
        Block block = func_180495_p(pos).func_177230_c();
        net.minecraft.fluid.Fluid fluid = block instanceof net.minecraft.block.FlowingFluidBlock ? ((net.minecraft.block.FlowingFluidBlock) block).getFluid() : net.minecraft.fluid.Fluids.field_204541_a;
        return () -> fluid;
    }
    /**
     * Unlike Minecraft, flags is ignored, so no neighbour or client updates are made and the
     * replaced block's onReplaced is not called; this also returns true when the state is
     * unchanged, where Minecraft returns false.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < 0 || pos.getY() >= 256) return false;
        pos = pos.func_185334_h();
        BlockState old = func_180495_p(pos);
        if (state == null || state.func_196958_f()) blocks.remove(pos); else blocks.put(pos, state);
        Block block = state == null ? Blocks.field_150350_a : state.func_177230_c();
        if (old.func_177230_c() != block) {
            tileEntities.remove(pos);
            if (state != null && block.hasTileEntity(state)) {
                TileEntity te = block.createTileEntity(state, this);
                if (te != null) func_175690_a(pos, te);
            }
            if (!field_72995_K && state != null) block.func_220082_b(state, this, pos, old, false);
        }
        return true;
    }
    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }
    public boolean setBlockState(BlockPos pos, BlockState state) { return func_175656_a(pos, state); }
    public boolean func_217377_a(BlockPos pos, boolean isMoving) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }
    /**
     * dropBlock is ignored, so no items drop and no break effect plays, unlike Minecraft.
     */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) { return func_217377_a(pos, false); }
    public boolean func_217375_a(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(func_180495_p(pos)); }
    /**
     * The heightmap type is ignored and any stored block counts, where Minecraft's types differ in
     * which blocks they count; an empty column gives 0.
     */
    public int func_201676_a(Heightmap.Type type, int x, int z) {
        for (int y = 255; y >= 0; y--) if (blocks.containsKey(new BlockPos(x, y, z))) return y + 1;
        return 0;
    }
    /**
     * Does nothing in this stub, so no client hears of the change, unlike Minecraft's server
     * world.
     */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void notifyBlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) { func_184138_a(pos, oldState, newState, flags); }

    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos.func_185334_h()); }
    public void func_175690_a(BlockPos pos, TileEntity te) {
        pos = pos.func_185334_h();
        if (te == null) { tileEntities.remove(pos); return; }
        te.func_145834_a(this);
        te.func_174878_a(pos);
        tileEntities.put(pos, te);
    }
    public void setTileEntity(BlockPos pos, TileEntity te) { func_175690_a(pos, te); }
    public void func_175713_t(BlockPos pos) { TileEntity te = tileEntities.remove(pos.func_185334_h()); if (te != null) te.func_145843_s(); }
    public void removeTileEntity(BlockPos pos) { func_175713_t(pos); }
    public Map<BlockPos, BlockState> getBlockMap() { return blocks; }
    public Collection<TileEntity> getLoadedTileEntities() { return tileEntities.values(); }

    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entity, this))) return false;
        if (!entities.contains(entity)) entities.add(entity);
        if (entity instanceof PlayerEntity && !players.contains(entity)) players.add((PlayerEntity) entity);
        return true;
    }
    public void removeEntity(Entity entity) { entities.remove(entity); players.remove(entity); }
    public List<Entity> getEntities() { return entities; }
    public List<PlayerEntity> func_217369_A() { return players; }
    public List<PlayerEntity> getPlayers() { return func_217369_A(); }
    public PlayerEntity func_217371_b(UUID uuid) { for (PlayerEntity p : players) if (uuid.equals(p.func_110124_au())) return p; return null; }
    public PlayerEntity getPlayerByUuid(UUID uuid) { return func_217371_b(uuid); }
    public Entity func_73045_a(int id) { for (Entity e : entities) if (e.func_145782_y() == id) return e; return null; }
    public Entity getEntityByID(int id) { return func_73045_a(id); }
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) { return func_175647_a(clazz, box, null); }
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (clazz.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test((T) e))) out.add((T) e);
        return out;
    }
    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) { return func_175647_a(clazz, box, filter); }
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && e.func_174813_aQ().func_72326_a(box)) out.add(e);
        return out;
    }
    public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box) { return func_72839_b(except, box); }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void addParticle(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) { func_195594_a(particle, x, y, z, dx, dy, dz); }
    public void func_195590_a(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {}
    public void addParticle(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) { func_195590_a(particle, force, x, y, z, dx, dy, dz); }
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {}
    public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) { func_184134_a(x, y, z, sound, category, volume, pitch, distanceDelay); }
    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void playSound(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { func_184133_a(player, pos, sound, category, volume, pitch); }
    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void playSound(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { func_184148_a(player, x, y, z, sound, category, volume, pitch); }
}
