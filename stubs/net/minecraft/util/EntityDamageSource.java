// Stand-in for Minecraft 1.14.4 (net.minecraft.util.EntityDamageSource): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class EntityDamageSource extends DamageSource {
}
