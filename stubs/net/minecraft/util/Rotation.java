// Stand-in for Minecraft 1.14.4 (net.minecraft.util.Rotation): a plain replacement holding only what the mod calls.
package net.minecraft.util;

/**
 * Turns horizontal directions and index counts by quarter turns; vertical directions stay
 * unchanged.
 */
public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
    public Direction func_185831_a(Direction d) {
        if (d.func_176740_k() == Direction.Axis.Y) return d;
        switch (this) {
            case CLOCKWISE_90: return d.func_176746_e();
            case CLOCKWISE_180: return d.func_176734_d();
            case COUNTERCLOCKWISE_90: return d.func_176735_f();
            default: return d;
        }
    }
    public Direction rotate(Direction d) { return func_185831_a(d); }
    public int func_185833_a(int rotation, int count) {
        switch (this) {
            case CLOCKWISE_90: return (rotation + count / 4) % count;
            case CLOCKWISE_180: return (rotation + count / 2) % count;
            case COUNTERCLOCKWISE_90: return (rotation + count * 3 / 4) % count;
            default: return rotation;
        }
    }
}
