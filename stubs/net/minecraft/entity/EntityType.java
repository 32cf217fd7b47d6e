// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.EntityType): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public class EntityType<T extends Entity> {
    public static class Builder<T extends Entity> {
    }
    public interface IFactory<T extends Entity> {
    }
}
