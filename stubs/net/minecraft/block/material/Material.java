// Stand-in for Minecraft 1.14.4 (net.minecraft.block.material.Material): a plain replacement holding only what the mod calls.
package net.minecraft.block.material;

/**
 * Only the liquid, solid, blocks-movement and opaque flags are kept; the game's materials also
 * carry flammability, replaceability, push reaction and map colour.
 */
public class Material {
    public static final Material field_151579_a = new Material(false, false, false, false);
    public static final Material AIR = field_151579_a;
    public static final Material field_151586_h = new Material(true, false, false, false);
    public static final Material WATER = field_151586_h;
    public static final Material field_151577_b = new Material(false, true, true, true);
    public static final Material ORGANIC = field_151577_b;
    public static final Material field_151578_c = new Material(false, true, true, true);
    public static final Material EARTH = field_151578_c;
    public static final Material field_151575_d = new Material(false, true, true, true);
    public static final Material WOOD = field_151575_d;
    public static final Material field_151576_e = new Material(false, true, true, true);
    public static final Material ROCK = field_151576_e;
    public static final Material field_151573_f = new Material(false, true, true, true);
    public static final Material IRON = field_151573_f;
    public static final Material field_151584_j = new Material(false, true, true, false);
    public static final Material LEAVES = field_151584_j;
    public static final Material field_151585_k = new Material(false, false, false, false);
    public static final Material PLANTS = field_151585_k;
    public static final Material field_151595_p = new Material(false, true, true, true);
    public static final Material SAND = field_151595_p;
    public static final Material field_151588_w = new Material(false, true, true, false);
    public static final Material ICE = field_151588_w;
    public static final Material field_151598_x = new Material(false, true, true, true);
    public static final Material PACKED_ICE = field_151598_x;
    public static final Material field_151597_y = new Material(false, false, false, false);
    public static final Material SNOW = field_151597_y;
    public static final Material field_151596_z = new Material(false, true, true, true);
    public static final Material SNOW_BLOCK = field_151596_z;
    public static final Material field_151571_B = new Material(false, true, true, true);
    public static final Material CLAY = field_151571_B;
    public static final Material field_151572_C = new Material(false, true, true, true);
    public static final Material GOURD = field_151572_C;
    public static final Material field_151592_s = new Material(false, true, true, false);
    public static final Material GLASS = field_151592_s;
    public static final Material field_151580_n = new Material(false, true, true, true);
    public static final Material WOOL = field_151580_n;
    private final boolean liquid, solid, blocksMovement, opaque;
    public Material(boolean liquid, boolean solid, boolean blocksMovement, boolean opaque) { this.liquid = liquid; this.solid = solid; this.blocksMovement = blocksMovement; this.opaque = opaque; }
    public boolean func_76224_d() { return liquid; }
    public boolean isLiquid() { return liquid; }
    public boolean func_76220_a() { return solid; }
    public boolean isSolid() { return solid; }
    public boolean func_76230_c() { return blocksMovement; }
    public boolean blocksMovement() { return blocksMovement; }
    public boolean func_76218_k() { return opaque; }
    public boolean isOpaque() { return opaque; }
}
