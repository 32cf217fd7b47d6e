// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.EntityType): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

import java.util.function.BiFunction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * Only the zombie type below gets a registry name; the player and villager types here carry
     * none, whereas Minecraft registers every vanilla type under its minecraft: name.
     */
    public static final EntityType<PlayerEntity> field_200729_aH = new EntityType<PlayerEntity>(null, EntityClassification.MISC, EntitySize.func_220314_b(0.6F, 1.8F), null, "player");
    @SuppressWarnings("unchecked")
    public static final EntityType<net.minecraft.entity.monster.ZombieEntity> field_200725_aD = (EntityType<net.minecraft.entity.monster.ZombieEntity>) new EntityType<>(net.minecraft.entity.monster.ZombieEntity::new, EntityClassification.MONSTER, EntitySize.func_220314_b(0.6F, 1.95F), null, "zombie").setRegistryName("minecraft:zombie");
    public static final EntityType<net.minecraft.entity.merchant.villager.VillagerEntity> field_200756_av = new EntityType<>(net.minecraft.entity.merchant.villager.VillagerEntity::new, EntityClassification.MISC, EntitySize.func_220314_b(0.6F, 1.95F), null, "villager");

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final EntitySize size;
    private final BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;
    private final String id;

    public EntityType(IFactory<T> factory, EntityClassification classification, EntitySize size, BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory, String id) {
        this.factory = factory;
        this.classification = classification;
        this.size = size;
        this.customClientFactory = customClientFactory;
        this.id = id;
    }

    public T func_200721_a(World world) { return factory == null ? null : factory.create(this, world); }
    public T create(World world) { return func_200721_a(world); }
    public T customClientSpawn(FMLPlayMessages.SpawnEntity packet, World world) {
        return customClientFactory == null ? func_200721_a(world) : customClientFactory.apply(packet, world);
    }
    public EntityClassification func_220339_d() { return classification; }
    public EntitySize func_220334_j() { return size; }
    public float func_220333_h() { return size.field_220315_a; }
    public float func_220345_k() { return size.field_220316_b; }

    @Override public String toString() { return id; }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private EntitySize size = EntitySize.func_220314_b(0.6F, 1.8F);
        private BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { return new Builder<>(factory, classification); }
        public Builder<T> func_220321_a(float width, float height) { this.size = EntitySize.func_220314_b(width, height); return this; }
        public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> factory) { this.customClientFactory = factory; return this; }
        /**
         * Builds the type directly; the real builder also looks up a data-fixer schema for
         * serializable types and logs a warning when the id has none.
         */
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, classification, size, customClientFactory, id); }
    }
}
