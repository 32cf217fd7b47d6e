// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.merchant.villager.VillagerProfession): a plain replacement holding only what the mod calls.
package net.minecraft.entity.merchant.villager;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
    /**
     * Has no registry name here, unlike Minecraft, where this profession is registered.
     */
    public static final VillagerProfession field_221151_a = new VillagerProfession("none");
    public static final VillagerProfession field_221160_j = new VillagerProfession("librarian").setRegistryName("minecraft", "librarian");

    private final String name;

    public VillagerProfession(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
