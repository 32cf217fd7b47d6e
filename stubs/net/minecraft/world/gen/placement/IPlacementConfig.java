// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.placement.IPlacementConfig): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.placement;

public interface IPlacementConfig {
}
