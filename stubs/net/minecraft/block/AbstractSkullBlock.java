// Stand-in for Minecraft 1.14.4 (net.minecraft.block.AbstractSkullBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

public abstract class AbstractSkullBlock extends Block {
    private final SkullBlock.ISkullType type;
    public AbstractSkullBlock(SkullBlock.ISkullType type, Properties p) { super(p); this.type = type; }
    public SkullBlock.ISkullType func_196292_N_() { return type; }
}
