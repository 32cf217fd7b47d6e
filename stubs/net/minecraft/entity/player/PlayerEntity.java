// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.player.PlayerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public abstract class PlayerEntity extends net.minecraft.entity.LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    protected FoodStats foodStats = new FoodStats();
    private final GameProfile gameProfile;
    private final List<ITextComponent> receivedMessages = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final Map<DimensionType, BlockPos> bedSpawnPositions = new HashMap<>();
    protected boolean spectator;
    /**
     * The mask starts with every part shown; Minecraft's part flags start at zero.
     */
    private int modelParts = 0x7F;
    public double field_71091_bM, field_71096_bN, field_71097_bO;
    public double field_71094_bP, field_71095_bQ, field_71085_bR;
    public float field_71107_bF, field_71109_bG;

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.field_200729_aH, world);
        this.gameProfile = profile;
        func_184221_a(profile.getId() != null ? profile.getId() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Only sneaking lowers eye height here; Minecraft also lowers it when sleeping, swimming,
     * gliding or spin-attacking.
     */
    @Override protected float func_213316_a(net.minecraft.entity.Pose pose, net.minecraft.entity.EntitySize size) { return pose == net.minecraft.entity.Pose.SNEAKING ? 1.27F : 1.62F; }
    public void func_184221_a(UUID id) { setUniqueId(id); }
    public GameProfile func_146103_bH() { return gameProfile; }
    public GameProfile getGameProfile() { return func_146103_bH(); }
    public PlayerInventory getInventory() { return field_71071_by; }
    /** The dig speed: the held item's destroy speed, then PlayerEvent.BreakSpeed (a cancel gives -1). */
    public float getDigSpeed(net.minecraft.block.BlockState state, BlockPos pos) {
        // Efficiency, haste, mining fatigue, underwater and airborne factors are skipped, unlike
        // Minecraft's dig speed.
        net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event = new net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed(this, state, func_184614_ca().func_150997_a(state), pos);
        return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event) ? -1F : event.getNewSpeed();
    }
    public FoodStats func_71024_bL() { return foodStats; }
    public FoodStats getFoodStats() { return func_71024_bL(); }

    @Override public ITextComponent func_200200_C_() { return new StringTextComponent(gameProfile.getName()); }
    @Override public void func_145747_a(ITextComponent component) { receivedMessages.add(component); }
    public List<ITextComponent> getReceivedMessages() { return receivedMessages; }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
    public boolean isCreative() { return func_184812_l_(); }
    @Override public boolean func_175149_v() { return spectator; }
    public boolean func_175148_a(PlayerModelPart part) { return (modelParts & part.func_179327_a()) == part.func_179327_a(); }
    /**
     * Always true here; Minecraft refuses when both players share a team that forbids friendly
     * fire.
     */
    public boolean func_96122_a(PlayerEntity other) { return true; }
    public boolean func_175151_a(BlockPos pos, Direction facing, ItemStack stack) { return field_71075_bZ.field_75099_e; }

    public void func_71020_j(float exhaustion) { if (!field_71075_bZ.field_75102_a) foodStats.func_75113_a(exhaustion); }
    public void addExhaustion(float exhaustion) { func_71020_j(exhaustion); }
    public void func_71064_a(Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public void func_71029_a(Stat<?> stat) { func_71064_a(stat, 1); }

    public BlockPos getBedLocation(DimensionType dimension) { return bedSpawnPositions.get(dimension); }
    public void setSpawnPoint(BlockPos pos, boolean forced, DimensionType dimension) {
        if (pos == null) bedSpawnPositions.remove(dimension);
        else bedSpawnPositions.put(dimension, pos);
    }

    /**
     * traceItem is ignored and no throw motion is set, unlike Minecraft.
     */
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        item.func_174867_a(40);
        if (captureDrops() != null) captureDrops().add(item);
        else if (field_70170_p != null && !field_70170_p.field_72995_K) field_70170_p.func_217376_c(item);
        return item;
    }
    public ItemEntity dropItem(ItemStack stack, boolean traceItem) { return func_71019_a(stack, traceItem); }

    /** Status 9: the server finished the item in use, so the client player finishes it too. */
    @Override public void func_70103_a(byte id) { if (id == 9) func_71036_o(); else super.func_70103_a(id); }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Minecraft also lets void damage through this flag and scales damage by difficulty; this
        // does neither.
        if (field_71075_bZ.field_75102_a) return false;
        return super.func_70097_a(source, amount);
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return field_71071_by.func_70448_g();
            case OFFHAND: return field_71071_by.field_184439_c.get(0);
            case FEET: return field_71071_by.field_70460_b.get(0);
            case LEGS: return field_71071_by.field_70460_b.get(1);
            case CHEST: return field_71071_by.field_70460_b.get(2);
            case HEAD: return field_71071_by.field_70460_b.get(3);
            default: return ItemStack.field_190927_a;
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack); break;
            case OFFHAND: field_71071_by.field_184439_c.set(0, stack); break;
            case FEET: field_71071_by.field_70460_b.set(0, stack); break;
            case LEGS: field_71071_by.field_70460_b.set(1, stack); break;
            case CHEST: field_71071_by.field_70460_b.set(2, stack); break;
            case HEAD: field_71071_by.field_70460_b.set(3, stack); break;
            default: break;
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_71091_bM = field_71094_bP;
        this.field_71096_bN = field_71095_bQ;
        this.field_71097_bO = field_71085_bR;
        this.field_71094_bP += (field_70165_t - field_71094_bP) * 0.25D;
        this.field_71095_bQ += (field_70163_u - field_71095_bQ) * 0.25D;
        this.field_71085_bR += (field_70161_v - field_71085_bR) * 0.25D;
        this.field_71107_bF = field_71109_bG;
        // Food ticks on both sides here; Minecraft ticks it only on the server.
        foodStats.func_75118_a(this);
        if (func_110143_aJ() > 0.0F && !func_175149_v() && field_70170_p != null)
            for (net.minecraft.entity.Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) if (!e.removed) e.func_70100_b_(this);
    }
}
