// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.shapes.VoxelShapes): a plain replacement holding only what the mod calls.
package net.minecraft.util.math.shapes;

public class VoxelShapes {
}
