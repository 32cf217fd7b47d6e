// Stand-in for Minecraft 1.14.4 (net.minecraft.world.storage.WorldInfo): a plain replacement holding only what the mod calls.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.GameRules;
import net.minecraft.world.dimension.DimensionType;

public class WorldInfo {
    private final Map<DimensionType, CompoundNBT> dimensionData = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private String worldName = "world";
    public CompoundNBT func_186347_a(DimensionType type) { CompoundNBT nbt = dimensionData.get(type); return nbt != null ? nbt : new CompoundNBT(); }
    public CompoundNBT getDimensionData(DimensionType type) { return func_186347_a(type); }
    public void func_186345_a(DimensionType type, CompoundNBT nbt) { dimensionData.put(type, nbt); }
    public void setDimensionData(DimensionType type, CompoundNBT nbt) { func_186345_a(type, nbt); }
    public GameRules func_82574_x() { return gameRules; }
    public String func_76065_j() { return worldName; }
    public void func_76062_a(String name) { worldName = name; }
}
