// Stand-in for Forge 28 (net.minecraftforge.event.ForgeEventFactory): a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IWorld;

import java.util.Random;

public class ForgeEventFactory {
    public static boolean saplingGrowTree(IWorld world, Random rand, BlockPos pos) {
        // Posts nothing and always allows growth, while Forge posts an event that may deny it.
        return true;
    }

    public static boolean onProjectileImpact(Entity entity, RayTraceResult ray) {
        return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.ProjectileImpactEvent(entity, ray));
    }
}
