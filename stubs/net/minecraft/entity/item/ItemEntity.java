// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.item.ItemEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class ItemEntity extends net.minecraft.entity.Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }

    public ItemEntity(World world, double x, double y, double z) {
        this(null, world);
        func_70107_b(x, y, z);
        // Minecraft also gives a fresh item a small random motion; this one starts still.
        this.field_70177_z = field_70146_Z.nextFloat() * 360.0F;
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    public ItemStack func_92059_d() { return item; }
    public ItemStack getItem() { return func_92059_d(); }
    public void func_92058_a(ItemStack stack) { this.item = stack; }
    public void setItem(ItemStack stack) { func_92058_a(stack); }
    public void func_174869_p() { this.pickupDelay = 10; }
    public void func_174867_a(int ticks) { this.pickupDelay = ticks; }
    public boolean func_174874_s() { return pickupDelay > 0; }
    public int getAge() { return age; }

    /** A player touching the item picks it up once its delay is over: EntityItemPickupEvent (a cancel keeps it), then the inventory. */
    @Override
    public void func_70100_b_(net.minecraft.entity.player.PlayerEntity player) {
        if (field_70170_p == null || field_70170_p.field_72995_K || pickupDelay > 0) return;
        int count = item.func_190916_E();
        net.minecraftforge.event.entity.player.EntityItemPickupEvent event = new net.minecraftforge.event.entity.player.EntityItemPickupEvent(player, this);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return;
        // Unlike Minecraft, pickup here skips the owner check, the pickup stat and
        // ItemPickupEvent.
        if (event.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW || count <= 0 || player.field_71071_by.func_70441_a(item))
            if (item.func_190926_b()) func_70106_y();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        age++;
        // Expiry fires no ItemExpireEvent and ignores the item's lifespan, unlike Forge.
        if (item.func_190926_b() || age >= 6000) func_70106_y();
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        compound.func_74777_a("Age", (short) age);
        compound.func_74777_a("PickupDelay", (short) pickupDelay);
        if (!item.func_190926_b()) compound.func_218657_a("Item", item.func_77955_b(new CompoundNBT()));
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        this.age = compound.func_74765_d("Age");
        this.pickupDelay = compound.func_74765_d("PickupDelay");
        func_92058_a(ItemStack.func_199557_a(compound.func_74775_l("Item")));
        if (item.func_190926_b()) func_70106_y();
    }
}
