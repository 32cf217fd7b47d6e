// Stand-in for Minecraft 1.14.4 (net.minecraft.item.ItemUseContext): a plain replacement holding only what the mod calls.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ItemUseContext {
    protected final PlayerEntity field_196006_g;
    protected final Hand field_221535_d;
    protected final BlockRayTraceResult field_221536_e;
    protected final World field_196005_f;
    protected final ItemStack field_196004_e;
    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult rayTrace) { this(player.field_70170_p, player, hand, player.func_184586_b(hand), rayTrace); }
    protected ItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTrace) {
        this.field_196006_g = player; this.field_221535_d = hand; this.field_221536_e = rayTrace; this.field_196004_e = stack; this.field_196005_f = world;
    }
    public BlockPos func_195995_a() { return field_221536_e.func_216350_a(); }
    public BlockPos getPos() { return func_195995_a(); }
    public Direction func_196000_l() { return field_221536_e.func_216354_b(); }
    public Direction getFace() { return func_196000_l(); }
    public Vec3d func_221532_j() { return field_221536_e.func_216347_e(); }
    public Vec3d getHitVec() { return func_221532_j(); }
    public boolean func_221533_k() { return field_221536_e.func_216353_d(); }
    public boolean isInside() { return func_221533_k(); }
    public ItemStack func_195996_i() { return field_196004_e; }
    public ItemStack getItem() { return func_195996_i(); }
    public PlayerEntity func_195999_j() { return field_196006_g; }
    public PlayerEntity getPlayer() { return func_195999_j(); }
    public Hand func_221531_n() { return field_221535_d; }
    public Hand getHand() { return func_221531_n(); }
    public World func_195991_k() { return field_196005_f; }
    public World getWorld() { return func_195991_k(); }
    public float func_195990_h() { return field_196006_g == null ? 0.0F : field_196006_g.field_70177_z; }
    public Direction func_195992_f() { return field_196006_g == null ? Direction.NORTH : Direction.func_176733_a(field_196006_g.field_70177_z); }
    public boolean func_195998_g() { return field_196006_g != null && field_196006_g.func_70093_af(); }
}
