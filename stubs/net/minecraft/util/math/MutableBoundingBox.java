// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.MutableBoundingBox): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public class MutableBoundingBox {
}
