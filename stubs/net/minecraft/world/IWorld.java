// Stand-in for Minecraft 1.14.4 (net.minecraft.world.IWorld): a plain replacement holding only what the mod calls.
package net.minecraft.world;

import java.util.List;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.storage.WorldInfo;

public interface IWorld extends IWorldReader, net.minecraft.world.gen.IWorldGenerationReader {
    World func_201672_e();
    default World getWorld() { return func_201672_e(); }
    WorldInfo func_72912_H();
    default WorldInfo getWorldInfo() { return func_72912_H(); }
    Random func_201674_k();
    default Random getRandom() { return func_201674_k(); }
    default int getMaxHeight() { return func_217301_I(); }
    default BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) { return IWorldReader.super.func_205770_a(type, pos); }
    default int func_217301_I() { return IWorldReader.super.func_217301_I(); }
    <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box);
    default <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB box) { return func_217357_a(clazz, box); }
    boolean func_217376_c(Entity entity);
    default boolean addEntity(Entity entity) { return func_217376_c(entity); }
}
