// Stand-in for Forge 28 (net.minecraftforge.common.capabilities.ICapabilitySerializable): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

public interface ICapabilitySerializable<T extends net.minecraft.nbt.INBT> extends ICapabilityProvider {
}
