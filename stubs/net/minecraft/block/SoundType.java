// Stand-in for Minecraft 1.14.4 (net.minecraft.block.SoundType): a plain replacement holding only what the mod calls.
package net.minecraft.block;

/**
 * Holds only volume and pitch; the game's sound types also carry break, step, place, hit and fall
 * sounds.
 */
public class SoundType {
    public static final SoundType field_185848_a = new SoundType(1.0f, 1.0f);
    public static final SoundType WOOD = field_185848_a;
    public static final SoundType field_185849_b = new SoundType(1.0f, 1.0f);
    public static final SoundType GROUND = field_185849_b;
    public static final SoundType field_185850_c = new SoundType(1.0f, 1.0f);
    public static final SoundType PLANT = field_185850_c;
    public static final SoundType field_185851_d = new SoundType(1.0f, 1.0f);
    public static final SoundType STONE = field_185851_d;
    public static final SoundType field_185852_e = new SoundType(1.0f, 1.5f);
    public static final SoundType METAL = field_185852_e;
    public static final SoundType field_185853_f = new SoundType(1.0f, 1.0f);
    public static final SoundType GLASS = field_185853_f;
    public final float field_185860_m, field_185861_n;
    public SoundType(float volume, float pitch) { field_185860_m = volume; field_185861_n = pitch; }
    public float func_185843_a() { return field_185860_m; }
    public float getVolume() { return field_185860_m; }
    public float func_185847_b() { return field_185861_n; }
    public float getPitch() { return field_185861_n; }
}
