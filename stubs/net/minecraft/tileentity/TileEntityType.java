// Stand-in for Minecraft 1.14.4 (net.minecraft.tileentity.TileEntityType): a plain replacement holding only what the mod calls.
package net.minecraft.tileentity;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.block.Block;

public class TileEntityType<T extends TileEntity> extends net.minecraftforge.registries.ForgeRegistryEntry<TileEntityType<?>> {
    /**
     * These built-in types are unregistered and list no valid blocks; Minecraft registers each
     * with its sign, skull or jukebox blocks.
     */
    public static final TileEntityType<SignTileEntity> field_200978_h = new TileEntityType<>(SignTileEntity::new, Collections.emptySet(), null);
    public static final TileEntityType<SignTileEntity> SIGN = field_200978_h;
    public static final TileEntityType<SkullTileEntity> field_200985_o = new TileEntityType<>(SkullTileEntity::new, Collections.emptySet(), null);
    public static final TileEntityType<SkullTileEntity> SKULL = field_200985_o;
    public static final TileEntityType<JukeboxTileEntity> field_200983_m = new TileEntityType<>(JukeboxTileEntity::new, Collections.emptySet(), null);
    public static final TileEntityType<JukeboxTileEntity> JUKEBOX = field_200983_m;
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;
    /**
     * The data-fixer argument is dropped; Minecraft keeps it for upgrading saved data.
     */
    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks, Object dataFixerType) { this.factory = factory; this.validBlocks = validBlocks; }
    public T func_200968_a() { return factory.get(); }
    public T create() { return func_200968_a(); }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> blocks;
        private Builder(Supplier<? extends T> factory, Set<Block> blocks) { this.factory = factory; this.blocks = blocks; }
        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, new HashSet<>(Arrays.asList(blocks))); }
        public static <T extends TileEntity> Builder<T> create(Supplier<? extends T> factory, Block... blocks) { return func_223042_a(factory, blocks); }
        public TileEntityType<T> func_206865_a(Object dataFixerType) { return new TileEntityType<>(factory, blocks, dataFixerType); }
        public TileEntityType<T> build(Object dataFixerType) { return func_206865_a(dataFixerType); }
    }
}
