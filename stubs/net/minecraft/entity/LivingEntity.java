// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.LivingEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private AbstractAttributeMap attributes;
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
    private float health;
    private boolean dead;
    private Entity lastAttackedEntity;
    private LivingEntity revengeTarget;
    private DamageSource lastDamageSource;
    protected ItemStack activeItemStack = ItemStack.field_190927_a;
    private Hand activeHand;
    protected int activeItemStackUseCount;
    public float field_70759_as, field_70758_at;
    public float field_70761_aq, field_70760_ar;
    public int field_70737_aN;
    public int field_70725_aQ;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    /**
     * Registers only max health, whereas Minecraft also registers knockback resistance, movement
     * speed, armor, armor toughness and swim speed here.
     */
    protected void func_110147_ax() { func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a); }
    public AbstractAttributeMap func_110140_aT() {
        if (attributes == null) attributes = new AbstractAttributeMap();
        return attributes;
    }
    public AbstractAttributeMap getAttributes() { return func_110140_aT(); }
    public IAttributeInstance func_110148_a(IAttribute attribute) { return func_110140_aT().func_111151_a(attribute); }
    public IAttributeInstance getAttribute(IAttribute attribute) { return func_110148_a(attribute); }

    public float func_110143_aJ() { return health; }
    public float getHealth() { return func_110143_aJ(); }
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }
    public void setHealth(float health) { func_70606_j(health); }
    public float func_110138_aP() {
        IAttributeInstance maxHealth = func_110148_a(SharedMonsterAttributes.field_111267_a);
        return maxHealth == null ? 20.0F : (float) maxHealth.func_111126_e();
    }
    public float getMaxHealth() { return func_110138_aP(); }
    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        amount = MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.getAmount();
        if (amount > 0.0F && health > 0.0F) func_70606_j(health + amount);
    }
    public void heal(float amount) { func_70691_i(amount); }
    public boolean func_70089_S() { return !removed && health > 0.0F; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike Minecraft, there is no invulnerability check, hurt-resistance cooldown,
        // fire-resistance skip or shield block, so each accepted hit lands in full.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (field_70170_p != null && field_70170_p.field_72995_K) return false;
        if (health <= 0.0F) return false;
        this.lastDamageSource = source;
        func_70665_d(source, amount);
        this.field_70737_aN = 10;
        if (source.func_76346_g() instanceof LivingEntity) func_70604_c((LivingEntity) source.func_76346_g());
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }
    /** damageEntity: LivingHurtEvent sets the amount (a cancel deals none), then health drops. */
    protected void func_70665_d(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        // Armor, resistance and absorption are not applied and no LivingDamageEvent follows, as
        // they do in Minecraft after LivingHurtEvent.
        amount = MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.getAmount();
        if (amount > 0.0F) func_70606_j(health - amount);
    }
    /** fall: LivingFallEvent may change or cancel it; the damage is what lies beyond 3 blocks (and the jump boost). */
    public void func_180430_e(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        EffectInstance jump = func_70660_b(net.minecraft.potion.Effects.field_76430_j);
        int damage = net.minecraft.util.math.MathHelper.func_76123_f((event.getDistance() - 3.0F - (jump == null ? 0.0F : jump.func_76458_c() + 1.0F)) * event.getDamageMultiplier());
        if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
    }
    /** jump: the upward push (a sprint adds a forward one), then LivingJumpEvent. */
    public void func_70664_aZ() {
        double x = func_213322_ci().field_72450_a, z = func_213322_ci().field_72449_c;
        float yaw = field_70177_z * 0.017453292F;
        if (func_70051_ag()) { x -= Math.sin(yaw) * 0.2F; z += Math.cos(yaw) * 0.2F; }
        // The upward push is fixed at 0.42, while Minecraft adds 0.1 per level of jump boost.
        func_213293_j(x, 0.42D, z);
        this.field_70160_al = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (dead) return;
        this.dead = true;
        if (field_70170_p != null && !field_70170_p.field_72995_K) func_213345_d(cause);
    }
    /** spawnDrops: what the entity drops is captured, shown to LivingDropsEvent, then spawned unless cancelled. */
    protected void func_213345_d(DamageSource source) {
        // Nothing is dropped between the two capture calls, so no loot, equipment or experience
        // appears; looting is passed as 0 and "recently hit" reads hurt time, not Minecraft's
        // separate timer.
        captureDrops(new ArrayList<>());
        Collection<net.minecraft.entity.item.ItemEntity> drops = captureDrops(null);
        if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDropsEvent(this, source, drops, 0, field_70737_aN > 0)))
            for (net.minecraft.entity.item.ItemEntity item : drops) field_70170_p.func_217376_c(item);
    }
    public void onDeath(DamageSource cause) { func_70645_a(cause); }
    public DamageSource func_189748_bU() { return lastDamageSource; }
    public Entity func_110144_aD() { return lastAttackedEntity; }
    public void func_130011_c(Entity entity) { this.lastAttackedEntity = entity; }
    public LivingEntity func_70643_av() { return revengeTarget; }
    public void func_70604_c(LivingEntity target) { this.revengeTarget = target; }

    private static EquipmentSlotType slotFor(Hand hand) { return hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND; }
    public ItemStack func_184582_a(EquipmentSlotType slot) { ItemStack s = equipment.get(slot); return s == null ? ItemStack.field_190927_a : s; }
    @Override public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack func_184586_b(Hand hand) { return func_184582_a(slotFor(hand)); }
    public ItemStack getHeldItem(Hand hand) { return func_184586_b(hand); }
    public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(slotFor(hand), stack); }
    public void setHeldItem(Hand hand, ItemStack stack) { func_184611_a(hand, stack); }
    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }
    public ItemStack getHeldItemMainhand() { return func_184614_ca(); }
    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }
    public Iterable<ItemStack> func_184193_aE() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlotType slot : new EquipmentSlotType[] {EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD}) armor.add(func_184582_a(slot));
        return armor;
    }
    public Iterable<ItemStack> func_184214_aD() {
        List<ItemStack> held = new ArrayList<>();
        held.add(func_184614_ca());
        held.add(func_184592_cb());
        return held;
    }
    @Override
    public Iterable<ItemStack> func_184209_aF() {
        List<ItemStack> all = new ArrayList<>();
        for (ItemStack s : func_184214_aD()) all.add(s);
        for (ItemStack s : func_184193_aE()) all.add(s);
        return all;
    }

    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && !func_184587_cr()) {
            this.activeItemStack = stack;
            this.activeHand = hand;
            this.activeItemStackUseCount = stack.func_77988_m();
        }
    }
    public void setActiveHand(Hand hand) { func_184598_c(hand); }
    public boolean func_184587_cr() { return !activeItemStack.func_190926_b(); }
    public Hand func_184600_cs() { return activeHand == null ? Hand.MAIN_HAND : activeHand; }
    public ItemStack func_184607_cu() { return activeItemStack; }
    public void func_184602_cy() { this.activeItemStack = ItemStack.field_190927_a; this.activeHand = null; }
    /**
     * Empty here, while Minecraft sends the item-break entity status for the hand's slot so
     * clients show the break effect.
     */
    public void func_213334_d(Hand hand) { }
    public void sendBreakAnimation(Hand hand) { func_213334_d(hand); }

    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance old = activePotionsMap.get(effect.func_188419_a());
        // An effect at least as strong replaces the old one even if shorter, and the call always
        // returns true; Minecraft merges through combine, keeps the longer duration at equal
        // level, and checks applicability.
        if (old == null || effect.func_76458_c() >= old.func_76458_c()) activePotionsMap.put(effect.func_188419_a(), effect);
        return true;
    }
    public EffectInstance func_70660_b(Effect effect) { return activePotionsMap.get(effect); }
    public boolean func_70644_a(Effect effect) { return activePotionsMap.containsKey(effect); }
    public boolean func_195063_d(Effect effect) { return activePotionsMap.remove(effect) != null; }
    public Collection<EffectInstance> func_70651_bq() { return activePotionsMap.values(); }
    public boolean func_195061_cb() { boolean any = !activePotionsMap.isEmpty(); activePotionsMap.clear(); return any; }

    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }
    public boolean func_70662_br() { return func_70668_bt() == CreatureAttribute.field_223223_b_; }
    public Random func_70681_au() { return field_70146_Z; }
    public Random getRNG() { return func_70681_au(); }
    /**
     * Only checks that both share a world, while Minecraft ray-traces from eye to eye against
     * blocks.
     */
    public boolean func_70685_l(Entity entity) { return entity != null && entity.field_70170_p == field_70170_p; }
    public boolean func_70617_f_() { return false; }
    public boolean func_70631_g_() { return false; }
    public boolean isChild() { return func_70631_g_(); }

    @Override public float getRotationYawHead() { return field_70759_as; }
    @Override public void func_70034_d(float rotation) { this.field_70759_as = rotation; }
    @Override public boolean func_70067_L() { return !removed; }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        this.field_70758_at = field_70759_as;
        this.field_70760_ar = field_70761_aq;
        if (field_70737_aN > 0) field_70737_aN--;
        // Death time only counts up, while Minecraft removes the entity when it reaches 20.
        if (health <= 0.0F) field_70725_aQ++;
        updateActiveHand();
    }

    /** The item in use counts down; at 0 the server finishes it (a client player finishes it when the server says so, see PlayerEntity). */
    protected void updateActiveHand() {
        if (!func_184587_cr()) return;
        ItemStack held = func_184586_b(func_184600_cs());
        if (held.func_190926_b() || held.func_77973_b() != activeItemStack.func_77973_b()) { func_184602_cy(); return; }
        activeItemStack = held;
        if (--activeItemStackUseCount == 0 && field_70170_p != null && !field_70170_p.field_72995_K) func_71036_o();
    }
    /** onItemUseFinish: the item's use finishes and what it gives replaces the held stack. */
    protected void func_71036_o() {
        if (!func_184587_cr()) return;
        // No LivingEntityUseItemEvent.Finish is posted, so listeners cannot swap the result as
        // they can in Minecraft.
        func_184611_a(func_184600_cs(), activeItemStack.func_77950_b(field_70170_p, this));
        func_184602_cy();
    }
}
