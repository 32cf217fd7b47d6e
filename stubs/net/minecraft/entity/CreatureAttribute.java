// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.CreatureAttribute): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute();
    public static final CreatureAttribute field_223223_b_ = new CreatureAttribute();
    public static final CreatureAttribute field_223224_c_ = new CreatureAttribute();
    public static final CreatureAttribute field_223225_d_ = new CreatureAttribute();
    public static final CreatureAttribute field_223226_e_ = new CreatureAttribute();
}
