// Stand-in for Forge 28 (net.minecraftforge.event.world.WorldEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;

public class WorldEvent extends net.minecraftforge.eventbus.api.Event {
    private final IWorld world;

    public WorldEvent(IWorld world) {
        this.world = world;
    }

    public IWorld getWorld() {
        return world;
    }

    public static class Load extends WorldEvent {
        public Load(IWorld world) {
            super(world);
        }
    }

    public static class Save extends WorldEvent {
        public Save(IWorld world) {
            super(world);
        }
    }

    public static class Unload extends WorldEvent {
        public Unload(IWorld world) {
            super(world);
        }
    }
}
