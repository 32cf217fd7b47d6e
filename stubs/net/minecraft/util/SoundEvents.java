// Stand-in for Minecraft 1.14.4 (net.minecraft.util.SoundEvents): a plain replacement holding only what the mod calls.
package net.minecraft.util;

/**
 * Builds each sound event straight from its id, unlike Minecraft, which also registers every one.
 */
public class SoundEvents {
    private static SoundEvent s(String n) { return new SoundEvent(new ResourceLocation(n)); }
    public static final SoundEvent field_187596_cD = s("entity.iron_golem.attack");
    public static final SoundEvent field_187615_H = s("item.bottle.fill");
    public static final SoundEvent field_187638_cR = s("entity.item.pickup");
    public static final SoundEvent field_187646_bt = s("block.fire.extinguish");
    public static final SoundEvent field_187689_f = s("block.anvil.land");
    public static final SoundEvent field_187693_cj = s("item.hoe.till");
    public static final SoundEvent field_187731_t = s("entity.arrow.hit");
    public static final SoundEvent field_187737_v = s("entity.arrow.shoot");
    public static final SoundEvent field_187754_de = s("entity.lightning_bolt.thunder");
    public static final SoundEvent field_187802_ec = s("entity.player.levelup");
}
