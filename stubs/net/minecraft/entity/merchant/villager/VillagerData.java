// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.merchant.villager.VillagerData): a plain replacement holding only what the mod calls.
package net.minecraft.entity.merchant.villager;

public class VillagerData {
    private final VillagerProfession profession;
    private final int level;

    /**
     * Unlike Minecraft's, this data holds no villager type.
     */
    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
        this.level = Math.max(1, level);
    }

    public VillagerProfession func_221130_b() { return profession; }
    public VillagerProfession getProfession() { return func_221130_b(); }
    public int func_221132_c() { return level; }
    public VillagerData func_221126_a(VillagerProfession profession) { return new VillagerData(profession, level); }
    public VillagerData func_221135_b(int level) { return new VillagerData(profession, level); }
}
