// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.attributes.AttributeModifier): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
}
