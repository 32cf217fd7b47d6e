// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.merchant.villager.VillagerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.merchant.villager;

public class VillagerEntity extends AbstractVillagerEntity {
}
