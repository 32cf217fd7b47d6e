// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.shapes.ISelectionContext): a plain replacement holding only what the mod calls.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
    static ISelectionContext func_216377_a() { return new ISelectionContext() {}; }
    static ISelectionContext dummy() { return func_216377_a(); }
    default boolean func_216378_a() { return false; }
}
