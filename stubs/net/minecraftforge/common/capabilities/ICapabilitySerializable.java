// Stand-in for Forge 28 (net.minecraftforge.common.capabilities.ICapabilitySerializable): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends INBT> extends ICapabilityProvider, INBTSerializable<T> {
}
