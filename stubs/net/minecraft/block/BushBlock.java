// Stand-in for Minecraft 1.14.4 (net.minecraft.block.BushBlock): a plain replacement holding only what the mod calls.
package net.minecraft.block;

public class BushBlock extends Block implements net.minecraftforge.common.IPlantable {
}
