// Stand-in for Forge 28 (net.minecraftforge.registries.ForgeRegistries): a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.Feature;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class);
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class);
    public static final IForgeRegistry<Effect> POTIONS = make("mob_effect", Effect.class);
    public static final IForgeRegistry<Biome> BIOMES = make("biome", Biome.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = make("enchantment", Enchantment.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = make("block_entity_type", TileEntityType.class);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", ParticleType.class);
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = make("menu", ContainerType.class);
    public static final IForgeRegistry<VillagerProfession> PROFESSIONS = make("villager_profession", VillagerProfession.class);
    public static final IForgeRegistry<Feature<?>> FEATURES = make("worldgen/feature", Feature.class);

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <V> IForgeRegistry<V> make(String name, Class type) {
        // Each registry here starts empty and is unrelated to the game's contents, unlike Forge,
        // whose ForgeRegistries fields are the live registries kept by its registry manager.
        return new ForgeRegistry<V>(new ResourceLocation("minecraft", name), (Class<V>) type);
    }
}
