// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.item.FireworkRocketEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FireworkRocketEntity extends net.minecraft.entity.Entity {
    private ItemStack stack = ItemStack.field_190927_a;
    private int fireworkAge;
    private int lifetime;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, World world) { super(type, world); }

    public FireworkRocketEntity(World world, double x, double y, double z, ItemStack stack) {
        this(null, world);
        func_70107_b(x, y, z);
        this.stack = stack.func_77946_l();
        // Minecraft uses 10 times one plus the stack's flight value; this ignores it, giving 10 to
        // 21 ticks.
        this.lifetime = 10 + field_70146_Z.nextInt(6) + field_70146_Z.nextInt(7);
        func_213293_j(field_70146_Z.nextGaussian() * 0.001D, 0.05D, field_70146_Z.nextGaussian() * 0.001D);
    }

    public ItemStack getItem() { return stack; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70107_b(field_70165_t + func_213322_ci().field_72450_a, field_70163_u + func_213322_ci().field_72448_b, field_70161_v + func_213322_ci().field_72449_c);
        if (++fireworkAge > lifetime) func_70106_y();
    }
}
