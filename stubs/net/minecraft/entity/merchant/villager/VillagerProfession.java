// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.merchant.villager.VillagerProfession): a plain replacement holding only what the mod calls.
package net.minecraft.entity.merchant.villager;

public class VillagerProfession {
}
