// Stand-in for Minecraft 1.14.4 (net.minecraft.block.SkullBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

public class SkullBlock extends AbstractSkullBlock {
    public SkullBlock(ISkullType type, Properties p) { super(type, p); }
    public interface ISkullType {}
    public enum Types implements ISkullType { SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, DRAGON }
}
