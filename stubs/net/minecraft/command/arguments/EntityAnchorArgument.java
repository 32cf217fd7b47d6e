// Stand-in for Minecraft 1.14.4 (net.minecraft.command.arguments.EntityAnchorArgument): a plain replacement holding only what the mod calls.
package net.minecraft.command.arguments;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class EntityAnchorArgument {
    public enum Type {
        FEET("feet"), EYES("eyes");

        private final String name;

        Type(String name) { this.name = name; }

        public Vec3d func_201017_a(Entity entity) {
            double y = this == EYES ? entity.field_70163_u + entity.func_70047_e() : entity.field_70163_u;
            return new Vec3d(entity.field_70165_t, y, entity.field_70161_v);
        }
        public Vec3d apply(Entity entity) { return func_201017_a(entity); }
        public String getName() { return name; }
    }
}
