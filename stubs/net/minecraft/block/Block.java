// Stand-in for Minecraft 1.14.4 (net.minecraft.block.Block): a plain replacement holding only what the mod calls.
package net.minecraft.block;

import java.util.*;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.*;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.ToolType;

public class Block extends net.minecraftforge.registries.ForgeRegistryEntry<Block> implements IItemProvider {
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    protected final Material field_149764_J;
    protected final float field_149782_v, field_149781_w;
    protected final SoundType field_149762_H;
    protected final int field_149784_t;
    protected final boolean field_196274_w;
    protected final boolean field_149789_z;
    private final int harvestLevel;
    private final ToolType harvestTool;
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;
    private String translationKey;

    public Block(Properties p) {
        field_149764_J = p.material; field_149782_v = p.hardness; field_149781_w = p.resistance; field_149762_H = p.soundType;
        field_149784_t = p.lightValue; field_196274_w = p.blocksMovement; field_149789_z = p.ticksRandomly; harvestLevel = p.harvestLevel; harvestTool = p.harvestTool;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        field_176227_L = builder.func_206893_a(BlockState::new);
        func_180632_j(field_176227_L.func_177621_b());
    }

    public static Block func_149634_a(Item item) { return item instanceof BlockItem ? ((BlockItem) item).func_179223_d() : Blocks.field_150350_a; }
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) { return VoxelShapes.func_197873_a(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0); }

    public Item func_199767_j() { return BLOCK_TO_ITEM.getOrDefault(this, net.minecraft.item.Items.field_190931_a); }
    public StateContainer<Block, BlockState> func_176194_O() { return field_176227_L; }
    public final BlockState func_176223_P() { return defaultState; }
    public final BlockState getDefaultState() { return func_176223_P(); }
    public final void func_180632_j(BlockState state) { defaultState = state; }
    public final void setDefaultState(BlockState state) { func_180632_j(state); }
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}
    public String func_149739_a() {
        if (translationKey == null) { ResourceLocation id = getRegistryName(); translationKey = id == null ? "block.minecraft.unknown" : "block." + id.toString().replace(':', '.').replace('/', '.'); }
        return translationKey;
    }
    public String getTranslationKey() { return func_149739_a(); }
    public ITextComponent func_200291_n() { return new TranslationTextComponent(func_149739_a()); }
    public Material func_149688_o(BlockState state) { return field_149764_J; }
    public Material getMaterial(BlockState state) { return func_149688_o(state); }
    public SoundType func_220072_p(BlockState state) { return field_149762_H; }
    public float func_176195_g(BlockState state, IBlockReader world, BlockPos pos) { return field_149782_v; }
    public float func_149638_a() { return field_149781_w; }
    public int func_149750_m(BlockState state) { return field_149784_t; }
    public boolean func_149653_t(BlockState state) { return field_149789_z; }
    public boolean ticksRandomly(BlockState state) { return func_149653_t(state); }

    public boolean func_220051_a(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return false; }
    public void func_196270_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {}
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        player.func_71029_a(net.minecraft.stats.Stats.field_188065_ae.func_199076_b(this));
        player.func_71020_j(0.005F);
        func_220054_a(state, world, pos, te, player, stack);
    }
    /**
     * The loot context gets only a random source, and no position, tool, entity or tile entity.
     * After the drops, nothing like the real method's extra-drops call on the state follows.
     */
    public static void func_220054_a(BlockState state, World world, BlockPos pos, TileEntity te, Entity entity, ItemStack stack) {
        if (world instanceof net.minecraft.world.server.ServerWorld)
            for (ItemStack drop : state.func_215693_a(new LootContext.Builder((net.minecraft.world.server.ServerWorld) world).func_216023_a(world.field_73012_v))) func_180635_a(world, pos, drop);
    }
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // The doTileDrops game rule is never consulted here, so items spawn even where the real
        // method would drop nothing.
        if (world.field_72995_K || stack.func_190926_b()) return;
        Random r = world.field_73012_v;
        net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(world, pos.getX() + 0.25 + r.nextFloat() * 0.5, pos.getY() + 0.25 + r.nextFloat() * 0.5, pos.getZ() + 0.25 + r.nextFloat() * 0.5, stack);
        item.func_174869_p();
        world.func_217376_c(item);
    }
    public void harvestBlock(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) { func_180657_a(world, player, pos, state, te, stack); }
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {}
    public float func_180647_a(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) {
        float h = state.func_185887_b(world, pos);
        if (h < 0) return 0f;
        float speed = player == null ? 1f : player.getDigSpeed(state, pos);
        // The real method divides by 100 instead of 30 when the player cannot harvest the block;
        // here the divisor is always 30. For example, hardness 1.5 and dig speed 1 give 1 / 1.5 /
        // 30 ≈ 0.022 per tick, whatever the tool. Hardness 0 returns 1 directly, a negative dig
        // speed gives -1, and a null player counts as speed 1.
        return speed < 0 ? -1f : h == 0 ? 1f : speed / h / 30f;
    }
    public float getPlayerRelativeBlockHardness(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) { return func_180647_a(state, player, world, pos); }
    public void func_196267_b(BlockState state, World world, BlockPos pos, Random random) {}
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) {}
    public void animateTick(BlockState state, World world, BlockPos pos, Random rand) { func_180655_c(state, world, pos, rand); }
    /**
     * No loot table is evaluated, so a block that does not override this drops nothing. In the
     * real game, drops come from the block's loot table.
     */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) { return Collections.emptyList(); }
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {}
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {}
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    public void func_220066_a(World world, BlockState state, BlockRayTraceResult hit, Entity projectile) {}
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {}
    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) { return state; }
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) { return true; }
    public BlockState func_185499_a(BlockState state, Rotation rot) { return state; }
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return VoxelShapes.func_197868_b(); }
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return field_196274_w ? func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a(); }
    public boolean func_220081_d(BlockState state, IBlockReader world, BlockPos pos) { return field_149764_J.func_76218_k() && field_196274_w; }
    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) { return !field_149764_J.func_76218_k(); }
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
    public BlockRenderLayer getRenderLayer() { return func_180664_k(); }
    public BlockRenderType func_149645_b(BlockState state) { return BlockRenderType.MODEL; }

    public Block getBlock() { return this; }
    public boolean hasTileEntity(BlockState state) { return false; }
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }
    public boolean isAir(BlockState state, IBlockReader world, BlockPos pos) { return field_149764_J == Material.field_151579_a; }
    public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
        Material m = field_149764_J;
        // Only the block's own material decides, and the plantable and facing are ignored. Forge
        // instead checks the plant type that the plantable reports for the position above.
        return m == Material.field_151578_c || m == Material.field_151577_b || m == Material.field_151595_p;
    }
    public ToolType getHarvestTool(BlockState state) { return harvestTool; }
    public int getHarvestLevel(BlockState state) { return harvestLevel; }
    /**
     * A null tool always gives false here, even when no harvest tool is set. Forge's version
     * compares the tool with getHarvestTool, so two nulls match, and it special-cases pickaxes on
     * a few ores.
     */
    public boolean isToolEffective(BlockState state, ToolType tool) { return tool != null && tool == harvestTool; }
    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }

    public static class Properties {
        Material material;
        float hardness, resistance;
        SoundType soundType = SoundType.field_185851_d;
        int lightValue;
        boolean blocksMovement = true;
        boolean ticksRandomly;
        int harvestLevel = -1;
        ToolType harvestTool;
        private Properties(Material material) { this.material = material; this.blocksMovement = material.func_76230_c(); }
        public static Properties func_200945_a(Material material) { return new Properties(material); }
        public static Properties create(Material material) { return func_200945_a(material); }
        public static Properties func_200950_a(Block b) { Properties p = new Properties(b.field_149764_J); p.hardness = b.field_149782_v; p.resistance = b.field_149781_w; p.soundType = b.field_149762_H; p.lightValue = b.field_149784_t; p.blocksMovement = b.field_196274_w; p.ticksRandomly = b.field_149789_z; p.harvestLevel = b.harvestLevel; p.harvestTool = b.harvestTool; return p; }
        public static Properties from(Block b) { return func_200950_a(b); }
        public Properties func_200948_a(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0f, resistance); return this; }
        public Properties hardnessAndResistance(float hardness, float resistance) { return func_200948_a(hardness, resistance); }
        public Properties func_200943_b(float hardness) { return func_200948_a(hardness, hardness); }
        public Properties hardnessAndResistance(float hardness) { return func_200943_b(hardness); }
        public Properties func_200947_a(SoundType sound) { this.soundType = sound; return this; }
        public Properties sound(SoundType sound) { return func_200947_a(sound); }
        public Properties func_200951_a(int light) { this.lightValue = light; return this; }
        public Properties lightValue(int light) { return func_200951_a(light); }
        public Properties func_200942_a() { this.blocksMovement = false; return this; }
        public Properties func_200944_c() { this.ticksRandomly = true; return this; }
        public Properties harvestLevel(int level) { this.harvestLevel = level; return this; }
        public Properties harvestTool(ToolType tool) { this.harvestTool = tool; return this; }
    }
}
