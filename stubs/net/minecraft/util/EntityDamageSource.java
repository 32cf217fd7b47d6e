// Stand-in for Minecraft 1.14.4 (net.minecraft.util.EntityDamageSource): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class EntityDamageSource extends DamageSource {
    protected final net.minecraft.entity.Entity field_76386_o;
    public EntityDamageSource(String damageType, net.minecraft.entity.Entity source) { super(damageType); this.field_76386_o = source; }
    @Override public net.minecraft.entity.Entity func_76364_f() { return field_76386_o; }
    @Override public net.minecraft.entity.Entity func_76346_g() { return field_76386_o; }
}
