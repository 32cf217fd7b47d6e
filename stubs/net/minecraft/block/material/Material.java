// Stand-in for Minecraft 1.14.4 (net.minecraft.block.material.Material): a plain replacement holding only what the mod calls.
package net.minecraft.block.material;

public class Material {
}
