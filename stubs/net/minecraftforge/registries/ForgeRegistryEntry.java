// Stand-in for Forge 28 (net.minecraftforge.registries.ForgeRegistryEntry): a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name " + name + " on an entry already named " + registryName);
        registryName = name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name);
        return (V) this;
    }

    public final V setRegistryName(ResourceLocation name) {
        return setRegistryName(name.toString());
    }

    public final V setRegistryName(String modID, String name) {
        return setRegistryName(modID + ":" + name);
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    @SuppressWarnings("unchecked")
    public Class<V> getRegistryType() {
        // Gives the class just below ForgeRegistryEntry, while Forge gives the type argument V;
        // they match only when that class is V itself.
        Class<?> c = getClass();
        while (c.getSuperclass() != null && c.getSuperclass() != ForgeRegistryEntry.class) c = c.getSuperclass();
        return (Class<V>) c;
    }
}
