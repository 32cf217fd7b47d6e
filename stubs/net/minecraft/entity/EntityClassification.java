// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.EntityClassification): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
