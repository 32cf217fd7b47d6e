// Stand-in for Minecraft 1.14.4 (net.minecraft.util.SoundEvent): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;
    public SoundEvent(ResourceLocation name) { this.name = name; }
    public ResourceLocation func_187503_a() { return name; }
    public ResourceLocation getName() { return name; }
}
