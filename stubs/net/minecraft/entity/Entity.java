// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.Entity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.tags.Tag;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static double renderDistanceWeight = 1.0D;

    private final EntityType<?> type;
    private int entityId = NEXT_ID.incrementAndGet();
    protected UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    public DimensionType field_71093_bK;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double lastTickPosX, lastTickPosY, lastTickPosZ;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public float field_70140_Q, field_70141_P;
    public boolean field_70122_E;
    public boolean field_70160_al;
    public float field_70143_R;
    public int field_70173_aa;
    public boolean removed;
    protected boolean inWater;
    protected final Random field_70146_Z = new Random();
    private Vec3d motion = new Vec3d(0.0D, 0.0D, 0.0D);
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    private EntitySize size;
    private float eyeHeight;
    private int fire;
    private int air = 300;
    private boolean sneaking, sprinting, invisible, noGravity;
    private ITextComponent customName;
    private CompoundNBT persistentData;
    private Collection<ItemEntity> captureDrops;

    public Entity(EntityType<?> entityTypeIn, World worldIn) {
        this.type = entityTypeIn;
        this.field_70170_p = worldIn;
        this.size = entityTypeIn != null ? entityTypeIn.func_220334_j() : EntitySize.func_220314_b(0.6F, 1.8F);
        this.eyeHeight = func_213316_a(Pose.STANDING, size);
        func_70088_a();
        func_70107_b(0.0D, 0.0D, 0.0D);
    }

    public Entity getEntity() { return this; }
    public EntityType<?> func_200600_R() { return type; }
    public EntityType<?> getType() { return func_200600_R(); }
    public int func_145782_y() { return entityId; }
    public int getEntityId() { return func_145782_y(); }
    public void setEntityId(int id) { this.entityId = id; }
    public UUID func_110124_au() { return entityUniqueID; }
    public UUID getUniqueID() { return func_110124_au(); }
    public void setUniqueId(UUID id) { this.entityUniqueID = id; }
    public World getWorld() { return field_70170_p; }
    public void setWorld(World world) { this.field_70170_p = world; }
    public DimensionType getDimension() { return field_71093_bK; }

    public double getPosX() { return field_70165_t; }
    public void setPosX(double v) { field_70165_t = v; }
    public double getPosY() { return field_70163_u; }
    public void setPosY(double v) { field_70163_u = v; }
    public double getPosZ() { return field_70161_v; }
    public void setPosZ(double v) { field_70161_v = v; }
    public double getPrevPosX() { return field_70169_q; }
    public double getPrevPosY() { return field_70167_r; }
    public double getPrevPosZ() { return field_70166_s; }
    public float getRotationYaw() { return field_70177_z; }
    public void setRotationYaw(float v) { field_70177_z = v; }
    public float getRotationPitch() { return field_70125_A; }
    public void setRotationPitch(float v) { field_70125_A = v; }
    public float getPrevRotationYaw() { return field_70126_B; }
    public void setPrevRotationYaw(float v) { field_70126_B = v; }
    public float getPrevRotationPitch() { return field_70127_C; }
    public void setPrevRotationPitch(float v) { field_70127_C = v; }
    public boolean getOnGround() { return field_70122_E; }
    public Random getRand() { return field_70146_Z; }
    public boolean getInWater() { return inWater; }
    public float getRotationYawHead() { return 0.0F; }
    public void func_70034_d(float rotation) { }
    public void setRotationYawHead(float rotation) { func_70034_d(rotation); }

    public Vec3d func_213322_ci() { return motion; }
    public Vec3d getMotion() { return func_213322_ci(); }
    public void func_213317_d(Vec3d motion) { this.motion = motion; }
    public void setMotion(Vec3d motion) { func_213317_d(motion); }
    public void func_213293_j(double x, double y, double z) { func_213317_d(new Vec3d(x, y, z)); }
    public void setMotion(double x, double y, double z) { func_213293_j(x, y, z); }
    public void func_70016_h(double x, double y, double z) { func_213293_j(x, y, z); }
    public static double func_213296_b(Vec3d v) { return v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c; }
    public static double horizontalMag(Vec3d v) { return func_213296_b(v); }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float w = size.field_220315_a / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + size.field_220316_b, z + w);
    }
    public void setPosition(double x, double y, double z) { func_70107_b(x, y, z); }
    public void setPositionAndUpdate(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }
    public void func_70101_b(float yaw, float pitch) { this.field_70177_z = yaw % 360.0F; this.field_70125_A = pitch % 360.0F; }
    public void setRotation(float yaw, float pitch) { func_70101_b(yaw, pitch); }
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.lastTickPosX = x;
        this.field_70167_r = this.lastTickPosY = y;
        this.field_70166_s = this.lastTickPosZ = z;
        this.field_70177_z = this.field_70126_B = yaw;
        this.field_70125_A = this.field_70127_C = pitch;
        func_70107_b(x, y, z);
    }
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }
    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }
    public BlockPos getPosition() { return func_180425_c(); }
    public Vec3d func_213303_ch() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }
    public AxisAlignedBB func_174813_aQ() { return boundingBox; }
    public AxisAlignedBB getBoundingBox() { return func_174813_aQ(); }
    public void setBoundingBox(AxisAlignedBB bb) { this.boundingBox = bb; }

    public float func_213311_cf() { return size.field_220315_a; }
    public float getWidth() { return func_213311_cf(); }
    public float func_213302_cg() { return size.field_220316_b; }
    public float getHeight() { return func_213302_cg(); }
    protected float func_213316_a(Pose pose, EntitySize size) { return size.field_220316_b * 0.85F; }
    public float func_70047_e() { return eyeHeight; }
    public float getEyeHeight() { return func_70047_e(); }

    public float func_70032_d(Entity e) {
        double dx = field_70165_t - e.field_70165_t, dy = field_70163_u - e.field_70163_u, dz = field_70161_v - e.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
    public float getDistance(Entity e) { return func_70032_d(e); }
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double getDistanceSq(double x, double y, double z) { return func_70092_e(x, y, z); }
    public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public double getDistanceSq(Entity e) { return func_70068_e(e); }

    public void func_200602_a(EntityAnchorArgument.Type anchor, Vec3d target) {
        Vec3d from = anchor.func_201017_a(this);
        double dx = target.field_72450_a - from.field_72450_a, dy = target.field_72448_b - from.field_72448_b, dz = target.field_72449_c - from.field_72449_c;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Minecraft wraps both angles into -180..180 degrees; here they are not wrapped, so the
        // yaw can fall as low as -270: a target at dx = -1, dz = -1 gives atan2 = -135, minus 90 =
        // -225, where Minecraft would give 135.
        this.field_70125_A = (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);
        this.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        func_70034_d(field_70177_z);
        this.field_70127_C = field_70125_A;
        this.field_70126_B = field_70177_z;
    }

    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    public ITextComponent func_200200_C_() { return customName != null ? customName : new StringTextComponent(type != null ? type.toString() : getClass().getSimpleName()); }
    public ITextComponent getName() { return func_200200_C_(); }
    public ITextComponent func_145748_c_() { return func_200200_C_(); }
    public ITextComponent getDisplayName() { return func_145748_c_(); }
    public void func_200203_b(ITextComponent name) { this.customName = name; }
    public ITextComponent getCustomName() { return customName; }
    public boolean hasCustomName() { return customName != null; }
    public void func_145747_a(ITextComponent component) { }
    public void sendMessage(ITextComponent component) { func_145747_a(component); }

    public void func_70106_y() { this.removed = true; }
    public void remove() { func_70106_y(); }
    /** handleStatusUpdate: the client entity acts on a status the server sent about it (SEntityStatusPacket); see the subclasses. */
    public void func_70103_a(byte id) { }
    public boolean func_70089_S() { return !removed; }
    public boolean isAlive() { return func_70089_S(); }

    /**
     * Minecraft also shortens the time for living entities by their Fire Protection; this stub
     * does not, so 5 seconds always gives 100 ticks.
     */
    public void func_70015_d(int seconds) { int ticks = seconds * 20; if (fire < ticks) fire = ticks; }
    public void setFire(int seconds) { func_70015_d(seconds); }
    public boolean func_70027_ad() { return fire > 0; }
    public boolean isBurning() { return func_70027_ad(); }
    public void func_70066_B() { fire = 0; }
    public void extinguish() { func_70066_B(); }
    public int func_223314_ad() { return fire; }
    public void func_223308_g(int ticks) { fire = ticks; }
    public int func_70086_ai() { return air; }
    public int getAir() { return func_70086_ai(); }
    public void func_70050_g(int air) { this.air = air; }
    public void setAir(int air) { func_70050_g(air); }
    public int func_205010_bg() { return 300; }
    public boolean func_70090_H() { return inWater; }
    public boolean isInWater() { return func_70090_H(); }
    /**
     * Only the water flag here; Minecraft also counts rain and bubble columns as wet.
     */
    public boolean func_70026_G() { return inWater; }
    /**
     * Ignores the tag and returns the water flag; Minecraft checks whether the eyes are inside a
     * fluid of that tag.
     */
    public boolean func_208600_a(Tag<Fluid> fluid) { return inWater; }

    public boolean func_70093_af() { return sneaking; }
    public boolean isSneaking() { return func_70093_af(); }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
    public void setSneaking(boolean sneaking) { func_70095_a(sneaking); }
    public boolean func_213287_bg() { return sneaking; }
    public boolean func_70051_ag() { return sprinting; }
    public boolean isSprinting() { return func_70051_ag(); }
    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }
    public void setSprinting(boolean sprinting) { func_70031_b(sprinting); }
    public boolean func_82150_aj() { return invisible; }
    public void func_82142_c(boolean invisible) { this.invisible = invisible; }
    public boolean func_189652_ae() { return noGravity; }
    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }
    public boolean func_175149_v() { return false; }
    public boolean isSpectator() { return func_175149_v(); }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public boolean attackEntityFrom(DamageSource source, float amount) { return func_70097_a(source, amount); }
    public boolean func_70067_L() { return false; }
    public boolean canBeCollidedWith() { return func_70067_L(); }
    protected boolean func_70041_e_() { return true; }
    public boolean func_70075_an() { return true; }
    public boolean func_184215_y(Entity entity) { return false; }
    public void func_70100_b_(PlayerEntity player) { }
    protected void func_145775_I() { }
    /**
     * Does nothing here; Minecraft plays the sound at the entity's position unless it is silent.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { }
    public void playSound(SoundEvent sound, float volume, float pitch) { func_184185_a(sound, volume, pitch); }
    /**
     * Treats every entity as having an average box edge of 1; Minecraft scales 64 by the bounding
     * box's average edge before squaring, so a 2-block box is drawn out to 128 blocks there but
     * only to 64 here.
     */
    public boolean func_70112_a(double distance) { return distance < 4096.0D * renderDistanceWeight * renderDistanceWeight; }
    public static double func_184183_bd() { return renderDistanceWeight; }
    public static void func_184227_b(double weight) { renderDistanceWeight = weight; }

    public Iterable<ItemStack> func_184209_aF() { return Collections.emptyList(); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { }

    public Collection<ItemEntity> captureDrops() { return captureDrops; }
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
        Collection<ItemEntity> previous = captureDrops;
        captureDrops = value;
        return previous;
    }
    public ItemEntity func_199701_a_(ItemStack stack) { return func_70099_a(stack, 0.0F); }
    public ItemEntity entityDropItem(ItemStack stack) { return func_199701_a_(stack); }
    /**
     * Minecraft also gives the dropped item the default pickup delay of 10 ticks before it is
     * captured or added; this stub does not.
     */
    public ItemEntity func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        if (field_70170_p != null && field_70170_p.field_72995_K) return null;
        ItemEntity item = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        if (captureDrops != null) captureDrops.add(item);
        else if (field_70170_p != null) field_70170_p.func_217376_c(item);
        return item;
    }
    public ItemEntity entityDropItem(ItemStack stack, float offsetY) { return func_70099_a(stack, offsetY); }

    protected void func_70088_a() { }
    protected void registerData() { func_70088_a(); }
    protected void func_70037_a(CompoundNBT compound) { }
    protected void readAdditional(CompoundNBT compound) { func_70037_a(compound); }
    protected void func_213281_b(CompoundNBT compound) { }
    protected void writeAdditional(CompoundNBT compound) { func_213281_b(compound); }
    /**
     * Returns null here; in Minecraft this method is abstract and each entity supplies its own
     * spawn packet.
     */
    public IPacket<?> func_213297_N() { return null; }
    public IPacket<?> createSpawnPacket() { return func_213297_N(); }

    /**
     * Uses its own flat keys and a UUID string; Minecraft writes Pos, Motion and Rotation as lists
     * and the UUID as UUIDMost and UUIDLeast, so saved data differ in layout.
     */
    public CompoundNBT func_189511_e(CompoundNBT compound) {
        compound.func_74780_a("PosX", field_70165_t);
        compound.func_74780_a("PosY", field_70163_u);
        compound.func_74780_a("PosZ", field_70161_v);
        compound.func_74780_a("MotionX", motion.field_72450_a);
        compound.func_74780_a("MotionY", motion.field_72448_b);
        compound.func_74780_a("MotionZ", motion.field_72449_c);
        compound.func_74776_a("Yaw", field_70177_z);
        compound.func_74776_a("Pitch", field_70125_A);
        compound.func_74778_a("UUID", entityUniqueID.toString());
        compound.func_74777_a("Fire", (short) fire);
        compound.func_74757_a("OnGround", field_70122_E);
        if (persistentData != null) compound.func_218657_a("ForgeData", persistentData);
        writeAdditional(compound);
        return compound;
    }
    public void func_70020_e(CompoundNBT compound) {
        func_70012_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"), compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
        func_213293_j(compound.func_74769_h("MotionX"), compound.func_74769_h("MotionY"), compound.func_74769_h("MotionZ"));
        if (compound.func_74764_b("UUID")) entityUniqueID = UUID.fromString(compound.func_74779_i("UUID"));
        fire = compound.func_74765_d("Fire");
        field_70122_E = compound.func_74767_n("OnGround");
        if (compound.func_74764_b("ForgeData")) persistentData = compound.func_74775_l("ForgeData");
        readAdditional(compound);
    }
    public void read(CompoundNBT compound) { func_70020_e(compound); }

    /** The tick the host calls; the body is under the MCP name too, as a mod entity may override either. */
    public void func_70071_h_() { tick(); }
    /**
     * Here fire only counts down; Minecraft's base tick also deals fire damage each second on the
     * server and handles water, lava and portals.
     */
    public void tick() {
        this.field_70169_q = field_70165_t;
        this.field_70167_r = field_70163_u;
        this.field_70166_s = field_70161_v;
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
        this.field_70141_P = field_70140_Q;
        if (fire > 0) fire--;
        this.field_70173_aa++;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[id=" + entityId + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}
