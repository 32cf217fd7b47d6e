// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.model.ModelResourceLocation): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.model;

public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
    private final String variant;
    public ModelResourceLocation(String location, String variantIn) {
        super(location);
        this.variant = variantIn.toLowerCase(java.util.Locale.ROOT);
    }
    public String getVariant() { return variant; }
    public boolean equals(Object o) { return o instanceof ModelResourceLocation && super.equals(o) && variant.equals(((ModelResourceLocation) o).variant); }
    public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }
    public String toString() { return super.toString() + "#" + variant; }
}
