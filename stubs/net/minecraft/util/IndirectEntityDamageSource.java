// Stand-in for Minecraft 1.14.4 (net.minecraft.util.IndirectEntityDamageSource): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final net.minecraft.entity.Entity indirectEntity;
    public IndirectEntityDamageSource(String damageType, net.minecraft.entity.Entity source, net.minecraft.entity.Entity indirectEntity) { super(damageType, source); this.indirectEntity = indirectEntity; }
    @Override public net.minecraft.entity.Entity func_76364_f() { return field_76386_o; }
    @Override public net.minecraft.entity.Entity func_76346_g() { return indirectEntity; }
}
