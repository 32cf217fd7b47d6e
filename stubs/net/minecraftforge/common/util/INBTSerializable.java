// Stand-in for Forge 28 (net.minecraftforge.common.util.INBTSerializable): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

import net.minecraft.nbt.INBT;

public interface INBTSerializable<T extends INBT> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
