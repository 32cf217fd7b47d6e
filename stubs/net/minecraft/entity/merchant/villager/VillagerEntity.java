// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.merchant.villager.VillagerEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class VillagerEntity extends AbstractVillagerEntity {
    private VillagerData villagerData = new VillagerData(VillagerProfession.field_221151_a, 1);

    public VillagerEntity(EntityType<? extends VillagerEntity> type, World world) { super(type, world); }

    public VillagerData func_213700_eh() { return villagerData; }
    public void func_213753_a(VillagerData data) { this.villagerData = data; }

    /**
     * Only profession and level are saved here; Minecraft also writes the villager type, offers,
     * gossips and experience.
     */
    @Override protected void writeAdditional(net.minecraft.nbt.CompoundNBT compound) {
        super.writeAdditional(compound);
        net.minecraft.nbt.CompoundNBT data = new net.minecraft.nbt.CompoundNBT();
        net.minecraft.util.ResourceLocation profession = villagerData.func_221130_b().getRegistryName();
        data.func_74778_a("profession", profession == null ? "minecraft:none" : profession.toString());
        data.func_74768_a("level", villagerData.func_221132_c());
        compound.func_218657_a("VillagerData", data);
    }
    @Override protected void readAdditional(net.minecraft.nbt.CompoundNBT compound) {
        super.readAdditional(compound);
        if (!compound.func_74764_b("VillagerData")) return;
        net.minecraft.nbt.CompoundNBT data = compound.func_74775_l("VillagerData");
        VillagerProfession profession = net.minecraftforge.registries.ForgeRegistries.PROFESSIONS.getValue(new net.minecraft.util.ResourceLocation(data.func_74779_i("profession")));
        villagerData = new VillagerData(profession == null ? VillagerProfession.field_221151_a : profession, data.func_74762_e("level"));
    }
}
