// Stand-in for Minecraft 1.14.4 (net.minecraft.util.DamageSource): a plain replacement holding only what the mod calls.
package net.minecraft.util;

/**
 * Holds a damage type name and four flags set by chainable setters; the base class reports no
 * entity from either source getter, and the entity subclasses override both.
 */
public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static final DamageSource IN_FIRE = field_76372_a;
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public final String field_76373_n;
    private boolean projectile, magic, fire, unblockable;
    public DamageSource(String damageType) { this.field_76373_n = damageType; }
    public String func_76355_l() { return field_76373_n; }
    public String getDamageType() { return field_76373_n; }
    public DamageSource func_76349_b() { projectile = true; return this; }
    public DamageSource setProjectile() { return func_76349_b(); }
    public boolean func_76352_a() { return projectile; }
    public boolean isProjectile() { return projectile; }
    public DamageSource func_82726_p() { magic = true; return this; }
    public DamageSource setMagicDamage() { return func_82726_p(); }
    public boolean func_82725_o() { return magic; }
    public boolean isMagicDamage() { return magic; }
    public DamageSource func_76361_j() { fire = true; return this; }
    public boolean func_76347_k() { return fire; }
    public DamageSource func_76348_h() { unblockable = true; return this; }
    public boolean func_76363_c() { return unblockable; }
    public net.minecraft.entity.Entity func_76364_f() { return null; }
    public net.minecraft.entity.Entity getImmediateSource() { return func_76364_f(); }
    public net.minecraft.entity.Entity func_76346_g() { return null; }
    public net.minecraft.entity.Entity getTrueSource() { return func_76346_g(); }
    @Override public String toString() { return "DamageSource(" + field_76373_n + ")"; }
}
