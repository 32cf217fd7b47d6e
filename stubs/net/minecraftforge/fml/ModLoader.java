// Stand-in for Forge 28's mod loader (net.minecraftforge.fml.ModLoader): reads META-INF/mods.toml, builds each @Mod class and fires the loading events in Forge's order.
package net.minecraftforge.fml;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.gen.feature.Feature;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ModLoader {
    /**
     * Finds only double-quoted modId values that start a line; TOML also allows single-quoted
     * strings, which Forge's TOML parser accepts.
     */
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
    public final Map<String, Object> mods = new LinkedHashMap<>();
    public final Map<String, IEventBus> modBuses = new LinkedHashMap<>();

    /** Finds every mod of every mods.toml on the class path and builds it, as the loader does. */
    public void construct() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            String toml;
            try (InputStream in = url.openStream()) { toml = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            Matcher m = MOD_ID.matcher(toml);
            while (m.find()) {
                String modId = m.group(1);
                Class<?> modClass = findModClass(url, modId, loader);
                if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + url);
                IEventBus bus = new EventBus();
                FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
                ModLoadingContext.get().setActiveNamespace(modId);
                modBuses.put(modId, bus);
                mods.put(modId, modClass.getConstructor().newInstance());
            }
        }
    }

    private static Class<?> findModClass(URL toml, String modId, ClassLoader loader) throws Exception {
        String s = toml.toString();
        String root = s.substring(0, s.length() - "META-INF/mods.toml".length());
        List<String> names = new ArrayList<>();
        if (root.startsWith("jar:")) {
            try (JarFile jar = new JarFile(new File(new URL(root.substring(4, root.length() - 2)).toURI()))) {
                jar.stream().filter(e -> e.getName().endsWith(".class")).forEach(e -> names.add(e.getName()));
            }
        } else {
            // Resources and classes can sit in different folders (target/classes holds both under Maven).
            Path dir = Paths.get(new URL(root).toURI());
            try (Stream<Path> files = Files.walk(dir)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(dir.relativize(p).toString().replace(File.separatorChar, '/')));
            }
        }
        byte[] marker = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
        for (String name : names) {
            try (InputStream in = loader.getResourceAsStream(name)) {
                if (in == null || indexOf(in.readAllBytes(), marker) < 0) continue;
            }
            Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
            net.minecraftforge.fml.common.Mod mod = c.getAnnotation(net.minecraftforge.fml.common.Mod.class);
            if (mod != null && mod.value().equals(modId)) return c;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The game's own entries first, then the registry events in Forge's order. */
    public void registries() {
        vanilla(Blocks.class, ForgeRegistries.BLOCKS);
        vanilla(Items.class, ForgeRegistries.ITEMS);
        for (Item item : Block.BLOCK_TO_ITEM.values()) if (item.getRegistryName() != null) ForgeRegistries.ITEMS.register(item);
        vanilla(Biomes.class, ForgeRegistries.BIOMES);
        vanilla(Effects.class, ForgeRegistries.POTIONS);
        vanilla(SoundEvents.class, ForgeRegistries.SOUND_EVENTS);
        vanilla(EntityType.class, ForgeRegistries.ENTITIES);
        vanilla(ParticleTypes.class, ForgeRegistries.PARTICLE_TYPES);
        vanilla(VillagerProfession.class, ForgeRegistries.PROFESSIONS);
        vanilla(Feature.class, ForgeRegistries.FEATURES);
        // Register events go to these seven registries only; Forge fires one for every registry,
        // so listeners for biomes, sounds or the other registries get none here.
        for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.TILE_ENTITIES,
                ForgeRegistries.CONTAINERS, ForgeRegistries.ENTITIES, ForgeRegistries.FEATURES, ForgeRegistries.PARTICLE_TYPES)) {
            register(registry);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void register(IForgeRegistry registry) {
        postAll(new RegistryEvent.Register(registry.getRegistryName(), registry));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void vanilla(Class<?> holder, IForgeRegistry registry) {
        for (Field f : holder.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || !registry.getRegistrySuperType().isAssignableFrom(f.getType())) continue;
            try {
                f.setAccessible(true);
                Object value = f.get(null);
                if (value instanceof IForgeRegistryEntry && ((IForgeRegistryEntry<?>) value).getRegistryName() != null) registry.register(value);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        }
    }

    /**
     * Posts to each mod's bus one after another on the calling thread; Forge dispatches common
     * setup to the mods in parallel on worker threads.
     */
    public void commonSetup() { postAll(new FMLCommonSetupEvent()); }

    /** The client setup events; right after FMLClientSetupEvent Forge builds the entity renderers the mods registered into the render manager. */
    public void clientSetup() {
        Minecraft mc = Minecraft.func_71410_x();
        postAll(new FMLClientSetupEvent());
        RenderingRegistry.loadEntityRenderers(mc.func_175598_ae());
        postAll(new ColorHandlerEvent.Block(mc.getBlockColors()));
        postAll(new ColorHandlerEvent.Item(mc.getItemColors(), mc.getBlockColors()));
        postAll(new ParticleFactoryRegisterEvent());
        postAll(new TextureStitchEvent.Pre(new HashSet<>()));
        // The model map starts empty, so a mod that reads or wraps baked models finds none; in
        // Forge it holds the game's baked models.
        postAll(new ModelBakeEvent(new HashMap<>(), new net.minecraftforge.client.model.ModelLoader()));
    }

    public void serverStarting(CommandDispatcher<CommandSource> dispatcher) {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(dispatcher));
    }

    private void postAll(Event event) {
        for (Map.Entry<String, IEventBus> e : modBuses.entrySet()) {
            ModLoadingContext.get().setActiveNamespace(e.getKey());
            e.getValue().post(event);
        }
    }
}
