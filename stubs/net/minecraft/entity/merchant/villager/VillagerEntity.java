// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.merchant.villager.VillagerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class VillagerEntity extends AbstractVillagerEntity {
    private VillagerData villagerData = new VillagerData(VillagerProfession.field_221151_a, 1);

    public VillagerEntity(EntityType<? extends VillagerEntity> type, World world) { super(type, world); }

    public VillagerData func_213700_eh() { return villagerData; }
    public VillagerData getVillagerData() { return func_213700_eh(); }
    public void func_213753_a(VillagerData data) { this.villagerData = data; }
    public void setVillagerData(VillagerData data) { func_213753_a(data); }
}
