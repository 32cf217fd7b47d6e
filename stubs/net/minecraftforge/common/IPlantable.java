// Stand-in for Forge 28 (net.minecraftforge.common.IPlantable): a plain replacement holding only what the mod calls.
package net.minecraftforge.common;

public interface IPlantable {
}
