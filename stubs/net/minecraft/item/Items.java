// Stand-in for Minecraft 1.14.4 (net.minecraft.item.Items): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public class Items {
    private static Item r(String name) { Item i = new Item(new Item.Properties()); i.setRegistryName(new net.minecraft.util.ResourceLocation(name)); return i; }
    private static Item r(String name, Item.Properties p) { Item i = new Item(p); i.setRegistryName(new net.minecraft.util.ResourceLocation(name)); return i; }
    public static final Item field_190931_a = r("air");
    public static final Item AIR = field_190931_a;
    public static final Item field_151008_G = r("feather");
    /**
     * Flint and steel, elytra, the bed and the firework rocket are plain Item objects here, unlike
     * the game's own item classes, and the foods carry no food properties.
     */
    public static final Item field_151033_d = r("flint_and_steel", new Item.Properties().func_200918_c(64));
    public static final Item field_151055_y = r("stick");
    public static final Item field_151076_bf = r("chicken");
    public static final Item field_151077_bg = r("cooked_chicken");
    public static final Item field_151082_bd = r("beef");
    public static final Item field_151083_be = r("cooked_beef");
    public static final Item field_151119_aD = r("clay_ball");
    public static final Item field_151137_ax = r("redstone");
    public static final Item field_151145_ak = r("flint");
    public static final Item field_151147_al = r("porkchop");
    public static final Item field_151153_ao = r("golden_apple");
    public static final Item field_151157_am = r("cooked_porkchop");
    public static final Item field_151168_bH = r("baked_potato");
    public static final Item field_151174_bG = r("potato");
    public static final Item field_179557_bn = r("cooked_mutton");
    public static final Item field_179558_bo = r("rabbit");
    public static final Item field_179559_bp = r("cooked_rabbit");
    public static final Item field_179561_bm = r("mutton");
    public static final Item field_185160_cR = r("elytra", new Item.Properties().func_200918_c(432));
    public static final Item field_196086_aW = r("cod");
    public static final Item field_196087_aX = r("salmon");
    public static final Item field_196098_bI = r("red_bed", new Item.Properties().func_200917_a(1));
    public static final Item field_196102_ba = r("cooked_cod");
    public static final Item field_196104_bb = r("cooked_salmon");
    public static final Item field_196152_dE = r("firework_rocket");
    public static final Item field_196155_l = r("charcoal");
    public static final Item CHARCOAL = field_196155_l;
    public static final Item field_196106_bc = new BoneMealItem(new Item.Properties()).setRegistryName(new net.minecraft.util.ResourceLocation("bone_meal"));

    // The game gives almost every block an item of the same name.
    static {
        // Unlike the game, where some blocks have no item, each such block here gets a BlockItem
        // named from the block registry.
        for (java.lang.reflect.Field f : net.minecraft.block.Blocks.class.getFields()) {
            try {
                Object o = f.get(null);
                if (!(o instanceof net.minecraft.block.Block) || o == net.minecraft.block.Blocks.field_150350_a || net.minecraft.block.Block.BLOCK_TO_ITEM.containsKey(o)) continue;
                new BlockItem((net.minecraft.block.Block) o, new Item.Properties()).setRegistryName(net.minecraft.util.registry.Registry.field_212618_g.func_177774_c((net.minecraft.block.Block) o));
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
