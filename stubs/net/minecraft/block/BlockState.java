// Stand-in for Minecraft 1.14.4 (net.minecraft.block.BlockState): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import java.util.*;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.IProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.common.IPlantable;

public class BlockState {
    private final Block block;
    private final Map<IProperty<?>, Comparable<?>> values;
    public BlockState(Block block, Map<IProperty<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    public Block func_177230_c() { return block; }
    public Block getBlock() { return func_177230_c(); }
    public Map<IProperty<?>, Comparable<?>> func_206871_b() { return values; }
    public Map<IProperty<?>, Comparable<?>> getValues() { return func_206871_b(); }
    public Collection<IProperty<?>> func_206869_a() { return values.keySet(); }
    public Collection<IProperty<?>> getProperties() { return func_206869_a(); }
    public <T extends Comparable<T>> boolean func_196959_b(IProperty<T> p) { return values.containsKey(p); }
    public <T extends Comparable<T>> boolean has(IProperty<T> p) { return func_196959_b(p); }
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return p.func_177699_b().cast(v);
    }
    public <T extends Comparable<T>> T get(IProperty<T> p) { return func_177229_b(p); }
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> p, V value) {
        // A property that the state lacks is not rejected here, and neither is a value outside the
        // property's allowed set. The real method throws IllegalArgumentException in both cases
        // instead of building a new map.
        if (Objects.equals(values.get(p), value)) return this;
        Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, value);
        return block.field_176227_L.func_206872_a(m);
    }
    public <T extends Comparable<T>, V extends T> BlockState with(IProperty<T> p, V value) { return func_206870_a(p, value); }
    public <T extends Comparable<T>> BlockState func_177231_a(IProperty<T> p) {
        List<T> all = new ArrayList<>(p.func_177700_c());
        int i = all.indexOf(func_177229_b(p));
        return func_206870_a(p, all.get((i + 1) % all.size()));
    }
    public <T extends Comparable<T>> BlockState cycle(IProperty<T> p) { return func_177231_a(p); }
    public Material func_185904_a() { return block.func_149688_o(this); }
    public Material getMaterial() { return func_185904_a(); }
    public SoundType func_215695_r() { return block.func_220072_p(this); }
    public boolean func_200132_m() { return func_185904_a().func_76220_a() && block.field_196274_w; }
    public boolean isSolid() { return func_200132_m(); }
    public boolean func_196958_f() { return block.isAir(this, null, null); }
    public boolean isAir() { return func_196958_f(); }
    public boolean isAir(IBlockReader world, BlockPos pos) { return block.isAir(this, world, pos); }
    public float func_185887_b(IBlockReader world, BlockPos pos) { return block.func_176195_g(this, world, pos); }
    public float getBlockHardness(IBlockReader world, BlockPos pos) { return func_185887_b(world, pos); }
    public float func_185903_a(PlayerEntity player, IBlockReader world, BlockPos pos) { return block.func_180647_a(this, player, world, pos); }
    public float getPlayerRelativeBlockHardness(PlayerEntity player, IBlockReader world, BlockPos pos) { return func_185903_a(player, world, pos); }
    public boolean func_196955_c(IWorldReader world, BlockPos pos) { return block.func_196260_a(this, world, pos); }
    public VoxelShape func_196954_c(IBlockReader world, BlockPos pos) { return block.func_220053_a(this, world, pos, ISelectionContext.func_216377_a()); }
    public VoxelShape getShape(IBlockReader world, BlockPos pos) { return func_196954_c(world, pos); }
    public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) { return block.func_220071_b(this, world, pos, ISelectionContext.func_216377_a()); }
    public BlockState func_185907_a(Rotation rot) { return block.func_185499_a(this, rot); }
    public BlockState rotate(Rotation rot) { return func_185907_a(rot); }
    public int func_185906_d() { return block.func_149750_m(this); }
    public int getLightValue() { return func_185906_d(); }
    public boolean func_215686_e(IBlockReader world, BlockPos pos) { return block.func_220081_d(this, world, pos); }
    public boolean isToolEffective(net.minecraftforge.common.ToolType tool) { return block.isToolEffective(this, tool); }
    public net.minecraftforge.common.ToolType getHarvestTool() { return block.getHarvestTool(this); }
    public int getHarvestLevel() { return block.getHarvestLevel(this); }
    public void func_215690_a(net.minecraft.world.World world, BlockState state, net.minecraft.util.math.BlockRayTraceResult hit, net.minecraft.entity.Entity projectile) { block.func_220066_a(world, state, hit, projectile); }
    public boolean hasTileEntity() { return block.hasTileEntity(this); }
    public List<net.minecraft.item.ItemStack> func_215693_a(net.minecraft.world.storage.loot.LootContext.Builder builder) { return block.func_220076_a(this, builder); }
    public boolean canSustainPlant(IBlockReader world, BlockPos pos, Direction facing, IPlantable plant) { return block.canSustainPlant(this, world, pos, facing, plant); }
    /**
     * Properties print through Map.toString as "{k=v, k=v}". The real state prints them as
     * "[k=v,k=v]" after the block.
     */
    @Override public String toString() { return "Block{" + block.getRegistryName() + "}" + (values.isEmpty() ? "" : values.toString()); }
}
