// Stand-in for Forge 28 (net.minecraftforge.fml.ModLoadingContext): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private String activeNamespace = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public String getActiveNamespace() {
        return activeNamespace;
    }

    public void setActiveNamespace(String namespace) {
        activeNamespace = namespace;
    }
}
