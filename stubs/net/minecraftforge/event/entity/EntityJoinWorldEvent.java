// Stand-in for Forge 28 (net.minecraftforge.event.entity.EntityJoinWorldEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityJoinWorldEvent extends EntityEvent {
    private final World world;

    public EntityJoinWorldEvent(Entity entity, World world) {
        super(entity);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
