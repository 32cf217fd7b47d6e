/*
 * Builds the mod's blocks, items and item kits as properties of one singleton, then hands them to
 * the Forge registries and to the client colour events. An object's property initializers and init
 * blocks run top to bottom, so later declarations can read earlier ones: gem kits take rune items,
 * wood kits take compost blocks, fish kits take fishing tools, and each potion takes the one
 * before it. For the same reason, collections such as kitSystems, skillCapes and pouches must be
 * declared above the code that fills them. Blocks and items added through preRegisterBlock and
 * preRegisterItem wait in lists until the Register events fire. Once registration is done,
 * postInit finishes every kit and then adds herblore data, combat stats, skill guides and block
 * masses in a fixed order. A value mapper registered at construction sets base coin values and
 * then re-maps every kit.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockAnvil
import com.teltavel.rsmc.block.BlockArtisanTable
import com.teltavel.rsmc.block.BlockBank
import com.teltavel.rsmc.block.BlockCharmingTable
import com.teltavel.rsmc.block.BlockDeadfall
import com.teltavel.rsmc.block.BlockEmptyOre
import com.teltavel.rsmc.block.BlockPotionCrucible
import com.teltavel.rsmc.block.BlockSmelter
import com.teltavel.rsmc.block.behavior.MAGIC_LEAVES
import com.teltavel.rsmc.block.behavior.MAGIC_LOGS
import com.teltavel.rsmc.block.behavior.MAGIC_PLANKS
import com.teltavel.rsmc.item.ItemArtisan
import com.teltavel.rsmc.item.ItemAshes
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemBirdNest
import com.teltavel.rsmc.item.ItemBones
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemEmptyVial
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.setMass
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.mass.StaticMass
import com.teltavel.rsmc.library.BLOCK_TINT_DATA
import com.teltavel.rsmc.library.ITEM_TINT_DATA
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.ElementalStaffColorHandler
import com.teltavel.rsmc.library.item.colors.JewelryColorHandler
import com.teltavel.rsmc.library.item.colors.PotionColorHandler
import com.teltavel.rsmc.library.item.colors.SkillCapeColorHandler
import com.teltavel.rsmc.library.item.colors.StaffColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.addEquipmentDetails
import com.teltavel.rsmc.skill.combat.addItemStats
import com.teltavel.rsmc.skill.combat.addWeaponDetails
import com.teltavel.rsmc.skill.combat.equipmentdetail.ElementalStaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.itemstat.ElementalStaffItemStats
import com.teltavel.rsmc.skill.combat.itemstat.StaffItemStats
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.skill.herblore.effects.*
import com.teltavel.rsmc.util.ItemValueMappers

import java.awt.Color

import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.biome.Biomes
import net.minecraftforge.client.event.ColorHandlerEvent
import net.minecraftforge.common.ToolType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.ForgeRegistries

/**
 * Being a Kotlin object, this is built once, on first access, with every property and init block
 * evaluated in source order. A property that reads another declared further down sees that one
 * still null, so reordering declarations can break construction.
 */
object ItemLibrary {

    /**
     * Filled only by preRegisterBlock and read only by onRegisterBlocks. A block added after the
     * Register<Block> event has fired stays in the list but never reaches the registry.
     */
    private val blocks = ArrayList<Block>()
    /**
     * Item counterpart of blocks, filled by preRegisterItem and read by registerItemBlocks. The
     * same timing rule applies: entries added after the Register<Item> event are never registered.
     */
    private val items = ArrayList<Item>()

    /**
     * Sets the registry name before queuing, so every block is already named when onRegisterBlocks
     * passes it to the registry. The same instance is returned, so a call can wrap a constructor
     * inline. Passing one block twice queues it twice.
     */
    fun preRegisterBlock(entry: Block, name: ResourceLocation): Block {
        entry.setRegistryName(name)
        blocks.add(entry)
        return entry
    }

    /**
     * Same pattern as preRegisterBlock: the item is named, queued for registerItemBlocks, and
     * returned so the call can be chained or assigned directly.
     */
    fun preRegisterItem(entry: Item, name: ResourceLocation): Item {
        entry.setRegistryName(name)
        items.add(entry)
        return entry
    }

    /**
     * Every system made through newKitSystem ends up here. postInit and the value mapper walk this
     * set to reach all kits. Because it is a HashSet, systems are visited in hash order, not in
     * the order they are declared below.
     */
    val kitSystems = HashSet<KitSystem<*>>()

    /**
     * Creating systems only through this function keeps kitSystems complete. A KitSystem built
     * directly would be missed by postInit and by value mapping. kitSystems is initialized above
     * the first call here, which this depends on.
     */
    private fun <K : ItemKit> newKitSystem(): KitSystem<K> {
        val ret = KitSystem<K>()
        kitSystems.add(ret)
        return ret
    }

    /**
     * Adds the kit to its system and returns the kit, so each kit_ property holds the kit while
     * the system tracks it too. The shared type parameter stops a kit from being put into a system
     * for another kit family.
     */
    private fun <K : ItemKit> register(kit: K, system: KitSystem<K>): K {
        system.register(kit)
        return kit
    }

    /**
     * One system per kit family. These must sit above every register(...) call that passes them,
     * because earlier in the object they would still be null.
     */
    val oreKits: KitSystem<OreItemKit> = newKitSystem()
    val metalKits: KitSystem<MetalItemKit> = newKitSystem()
    val leatherKits: KitSystem<LeatherItemKit> = newKitSystem()
    val gemKits: KitSystem<GemItemKit> = newKitSystem()
    val runeKits: KitSystem<RuneItemKit> = newKitSystem()
    val herbKits: KitSystem<HerbItemKit> = newKitSystem()
    val fruitKits: KitSystem<FruitItemKit<*>> = newKitSystem()
    val cropKits: KitSystem<CropItemKit> = newKitSystem()
    val berryKits: KitSystem<BerryItemKit> = newKitSystem()
    val woodKits: KitSystem<WoodItemKit<*>> = newKitSystem()
    val fishKits: KitSystem<FishItemKit> = newKitSystem()


    /**
     * The compost blocks are declared first because each wood kit below takes one of them, and the
     * eight compost names match the eight wood kits one to one.
     */
    val block_compost_normal = ItemFactories.compost("block_compost_normal")
    val block_compost_super = ItemFactories.compost("block_compost_super")
    val block_compost_swift = ItemFactories.compost("block_compost_swift")
    val block_compost_potent = ItemFactories.compost("block_compost_potent")
    val block_compost_rapid = ItemFactories.compost("block_compost_rapid")
    val block_compost_immune = ItemFactories.compost("block_compost_immune")
    val block_compost_mega = ItemFactories.compost("block_compost_mega")
    val block_compost_ultra = ItemFactories.compost("block_compost_ultra")

    /**
     * Unlike the other ore blocks, this one is built directly rather than through
     * ItemFactories.oreBlock, and it is tinted with the single colour 0xFFFFFF.
     */
    val block_ore_empty = tint(
            BlockEmptyOre(
                    Block.Properties.func_200945_a(Material.field_151576_e)
                            .harvestLevel(0)
                            .func_200948_a(1.5f, 10_000.0f)
                            .harvestTool(ToolType.PICKAXE)
            ).pre("block_ore_empty"),
            0xFFFFFF
    )

    /**
     * ItemFactories.oreBlock builds both ore blocks from a name, numeric settings, a colour and a
     * drops object. registerGuides later files the essence block's mining guide at level 0 and the
     * gem block's at level 40.
     */
    val block_ore_essence = ItemFactories.oreBlock("block_ore_essence",
            0, 0, 5.0, 20, 2.0f, Colors.COLOR_ESSENCE, BlockOreEssenceDrops)
    val block_ore_gem = ItemFactories.oreBlock("block_ore_gem",
            3, 40, 64.75, 1280, 7.0f, Colors.COLOR_ORE_GEM, BlockOreGemDrops)

    /**
     * No tint is applied here; pre only names the block and puts it in the runecrafting group.
     */
    val block_rune_altar_stone = Block(
            Block.Properties.func_200945_a(Material.field_151576_e)
                    .func_200947_a(SoundType.field_185851_d)
                    .func_200948_a(-1.0f, 10_000.0f)
    ).pre(
            "block_rune_altar_stone",
            ItemGroups.runecrafting
    )

    /**
     * A single Properties instance is passed to all six utility blocks below, so any change made
     * here affects every one of them.
     */
    private val utilityProperties = Block.Properties.func_200945_a(Material.field_151573_f)
            .func_200947_a(SoundType.field_185852_e)
            .func_200948_a(10.0f, 10000.0f)
            .harvestLevel(2)
            .harvestTool(ToolType.PICKAXE)

    val block_smelter = BlockSmelter(utilityProperties).pre("block_smelter", ItemGroups.smithing)
    val block_smithing_anvil = BlockAnvil(utilityProperties).pre("block_smithing_anvil", ItemGroups.smithing)
    val block_potion_crucible = BlockPotionCrucible(utilityProperties).pre("block_potion_crucible", ItemGroups.herblore)
    val block_charming_table = BlockCharmingTable(utilityProperties).pre("block_charming_table", ItemGroups.magic)
    val block_artisan_table = BlockArtisanTable(utilityProperties).pre("block_artisan_table", ItemGroups.crafting)
    val block_bank = BlockBank(utilityProperties).pre("block_bank", ItemGroups.fletching)

    /**
     * Uses its own properties rather than utilityProperties. Its Hunter guide, with placement
     * instructions, is added in registerGuides under "Traps".
     */
    val block_trap_deadfall = BlockDeadfall(
            Block.Properties.func_200945_a(Material.field_151575_d)
            .func_200948_a(2.0f, 10_000.0f)
    ).pre(
            "block_trap_deadfall",
            ItemGroups.fletching
    )

    /**
     * valueMapperFunction sets this coin's value to 1, making it the unit that every other mapped
     * value is measured in.
     */
    val item_gold_coin = pre(
            Item(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_gold_coin"
    )

    /**
     * The chisel and the knife are built with identical properties, including the 1 and 250 passed
     * to func_200917_a and func_200918_c. Only their registry names tell them apart.
     */
    val item_chisel = pre(
            ItemArtisan(
                    Item.Properties()
                            .func_200916_a(ItemGroups.crafting)
                            .func_200917_a(1)
                            .func_200918_c(250)
            ),
            "item_chisel"
    )


    val item_knife = pre(
            ItemArtisan(
                    Item.Properties()
                            .func_200916_a(ItemGroups.crafting)
                            .func_200917_a(1)
                            .func_200918_c(250)
            ),
            "item_knife"
    )


    /**
     * Unlike most single items here, which pass one colour or one handler, this one is tinted with
     * two colours: 0xffffff and Colors.COLOR_STEEL.
     */
    val item_hammer_stone = tint(
            pre(
                    ItemHammer(
                            Item.Properties()
                                    .func_200916_a(ItemGroups.smithing)
                                    .func_200918_c(100),
                            1
                    ),
                    "item_hammer_stone"
            ),
            0xffffff,
            Colors.COLOR_STEEL
    )

    /**
     * The value mapper gives each ore kit's item a base value equal to the kit's experience
     * truncated to an Int. For example, an experience of 2.3 gives 2 and 3.7 gives 3.
     */
    val kit_ore_copper = register(OreItemKit(
            "copper", 1.0, Colors.COLOR_COPPER, 8, 128, 16, 20), oreKits)

    val kit_ore_tin = register(OreItemKit(
            "tin", 1.0, Colors.COLOR_TIN, 8, 128, 16, 20), oreKits)

    val kit_ore_iron = register(OreItemKit(
            "iron", 2.0, Colors.COLOR_IRON_ORE, 8, 64, 8, 60), oreKits)

    val kit_ore_silver = register(OreItemKit(
            "silver", 2.3, Colors.COLOR_SILVER, 4, 64, 4, 100), oreKits)

    val kit_ore_coal = register(OreItemKit(
            "coal", 3.0, Colors.COLOR_COAL, 16, 64, 8, 20), oreKits)

    val kit_ore_gold = register(OreItemKit(
            "gold", 3.7, Colors.COLOR_GOLD, 4, 64, 4, 100), oreKits)

    val kit_ore_mithril = register(OreItemKit(
            "mithril", 5.0, Colors.COLOR_MITHRIL, 8, 48, 4, 120), oreKits)

    val kit_ore_adamant = register(OreItemKit(
            "adamant", 6.0, Colors.COLOR_ADAMANT, 4, 32, 2, 160), oreKits)

    val kit_ore_rune = register(OreItemKit(
            "rune", 7.0, Colors.COLOR_RUNE, 2, 16, 1, 200), oreKits)

    /**
     * Metal kits get no base value of their own in valueMapperFunction. Their values come only
     * from the mapValues call that the mapper makes on every kit at its end.
     */
    val kit_bronze = register(MetalItemKit("bronze", 1.0, Colors.COLOR_BRONZE), metalKits)
    val kit_iron = register(MetalItemKit("iron", 2.0, Colors.COLOR_IRON), metalKits)
    val kit_silver = register(MetalItemKit("silver", 2.3, Colors.COLOR_SILVER), metalKits)
    val kit_steel = register(MetalItemKit("steel", 3.0, Colors.COLOR_STEEL), metalKits)
    val kit_black = register(MetalItemKit("black", 3.3, Colors.COLOR_BLACK), metalKits)
    val kit_gold = register(MetalItemKit("gold", 3.7, Colors.COLOR_GOLD), metalKits)
    val kit_mithril = register(MetalItemKit("mithril", 5.0 , Colors.COLOR_MITHRIL), metalKits)
    val kit_adamant = register(MetalItemKit("adamant", 6.0, Colors.COLOR_ADAMANT), metalKits)
    val kit_rune = register(MetalItemKit("rune", 7.0, Colors.COLOR_RUNE), metalKits)

    /**
     * Each wood kit links one compost block to a tree feature factory. Only the magic kit passes a
     * non-zero integer (13) and the extra MAGIC_PLANKS, MAGIC_LOGS and MAGIC_LEAVES arguments. The
     * mapper values a log at experience.toInt() / 2 using integer division, so 3.0 gives 1 and 1.0
     * gives 0. The seed gets the full truncated experience.
     */
    val kit_wood_common = register(
            WoodItemKit("common", 1.0,
                    Colors.COLOR_WOOD_COMMON, 0, Colors.COLOR_LEAVES_COMMON,
                    block_compost_normal, CommonTreeFeatureFactory
            ), woodKits)

    val kit_wood_oak = register(
            WoodItemKit("oak", 2.0,
                    Colors.COLOR_WOOD_OAK, 0, Colors.COLOR_LEAVES_OAK,
                    block_compost_super, OakTreeFeatureFactory
            ), woodKits)

    val kit_wood_willow = register(
            WoodItemKit("willow", 3.0,
                    Colors.COLOR_WOOD_WILLOW, 0, Colors.COLOR_LEAVES_WILLOW,
                    block_compost_swift, WillowTreeFeatureFactory), woodKits)

    val kit_wood_maple = register(
            WoodItemKit("maple", 4.0,
                    Colors.COLOR_WOOD_MAPLE, 0, Colors.COLOR_LEAVES_MAPLE,
                    block_compost_potent, MapleTreeFeatureFactory
            ), woodKits)

    val kit_wood_yew = register(
            WoodItemKit("yew", 5.0,
                    Colors.COLOR_WOOD_YEW, 0, Colors.COLOR_LEAVES_YEW,
                    block_compost_rapid, YewTreeFeatureFactory
            ), woodKits)

    val kit_wood_magic = register(
            WoodItemKit("magic", 6.0,
                Colors.COLOR_WOOD_MAGIC, 13, Colors.COLOR_LEAVES_MAGIC,
                block_compost_immune, MagicTreeFeatureFactory,
                MAGIC_PLANKS, MAGIC_LOGS, MAGIC_LEAVES
            ), woodKits)

    val kit_wood_elder = register(
            WoodItemKit("elder", 7.0,
                    Colors.COLOR_WOOD_ELDER, 0, Colors.COLOR_LEAVES_ELDER,
                    block_compost_mega, ElderTreeFeatureFactory
            ), woodKits)

    val kit_wood_shadowbark = register(
            WoodItemKit("shadowbark", 9.0,
                    Colors.COLOR_WOOD_SHADOWBARK, 0, Colors.COLOR_LEAVES_SHADOWBARK,
                    block_compost_ultra, ShadowbarkTreeFeatureFactory),
            woodKits
    )

    /**
     * The mapper gives each leather kit's kebbit_hide a base value equal to its truncated
     * experience. kit_common's hide is also registered as a herblore ingredient in
     * registerIngredients.
     */
    val kit_common = register(LeatherItemKit("common", 1.0, Colors.COLOR_COMMON), leatherKits)
    val kit_polar = register(LeatherItemKit("polar", 2.0, Colors.COLOR_POLAR), leatherKits)
    val kit_woodland = register(LeatherItemKit("woodland", 3.0, Colors.COLOR_WOODLAND), leatherKits)
    val kit_wild = register(LeatherItemKit("wild", 4.0, Colors.COLOR_WILD), leatherKits)
    val kit_sand = register(LeatherItemKit("sand", 5.0, Colors.COLOR_SAND), leatherKits)
    val kit_tropical = register(LeatherItemKit("tropical", 6.0, Colors.COLOR_TROPICAL), leatherKits)
    val kit_spiky = register(LeatherItemKit("spiky", 7.0, Colors.COLOR_SPIKY), leatherKits)
    val kit_rocky = register(LeatherItemKit("rocky", 8.0, Colors.COLOR_ROCKY), leatherKits)
    val kit_highland = register(LeatherItemKit("highland", 9.0, Colors.COLOR_HIGHLAND), leatherKits)
    val kit_murky = register(LeatherItemKit("murky", 10.0, Colors.COLOR_MURKY), leatherKits)

    val item_rune_essence = pre(
            // Sneaking with an item skips the clicked block unless the item bypasses it; the altar's
            // sneaking craft of 64 essence with a talisman needs the click to reach the altar.
            object : Item(Item.Properties().func_200916_a(ItemGroups.runecrafting)) {
                override fun doesSneakBypassUse(stack: ItemStack, world: net.minecraft.world.IWorldReader, pos: net.minecraft.util.math.BlockPos, player: net.minecraft.entity.player.PlayerEntity) = true
            },
            "item_rune_essence"
    )

    val item_orb_uncharged = tint(
            pre(
                    Item(Item.Properties().func_200916_a(ItemGroups.runecrafting)),
                    "item_orb_uncharged"
            ),
            0xFFFFFF,
            Colors.COLOR_UNCHARGED
    )

    /**
     * Rune kits must come before the gem kits, which read their rune fields. The mapper values a
     * rune at tierValue * 4, truncated, so a tierValue of 8.6 gives 34.4 and then 34.
     */
    val kit_air = register(RuneItemKit("air", 1.0, Colors.COLOR_AIR), runeKits)
    val kit_water = register(RuneItemKit("water", 3.0, Colors.COLOR_WATER), runeKits)
    val kit_earth = register(RuneItemKit("earth", 4.0, Colors.COLOR_EARTH), runeKits)
    val kit_fire = register(RuneItemKit("fire", 5.0, Colors.COLOR_FIRE), runeKits)
    val kit_mind = register(RuneItemKit("mind", 2.0, Colors.COLOR_MIND), runeKits)
    val kit_chaos = register(RuneItemKit("chaos", 8.0, Colors.COLOR_CHAOS), runeKits)
    val kit_death = register(RuneItemKit("death", 11.0, Colors.COLOR_DEATH), runeKits)
    val kit_blood = register(RuneItemKit("blood", 12.0, Colors.COLOR_BLOOD), runeKits)
    val kit_body = register(RuneItemKit("body", 6.0, Colors.COLOR_BODY), runeKits)
    val kit_cosmic = register(RuneItemKit("cosmic", 7.0, Colors.COLOR_COSMIC), runeKits)
    val kit_astral = register(RuneItemKit("astral", 8.6, Colors.COLOR_ASTRAL), runeKits)
    val kit_nature = register(RuneItemKit("nature", 9.0, Colors.COLOR_NATURE), runeKits)
    val kit_law = register(RuneItemKit("law", 10.0, Colors.COLOR_LAW), runeKits)
    val kit_soul = register(RuneItemKit("soul", 13.0, Colors.COLOR_SOUL), runeKits)
    val kit_infinity = register(RuneItemKit("infinity", 15.0, Colors.COLOR_INFINITY), runeKits)

    /**
     * Each gem kit is tied to a rune item from a rune kit that is already built. The mapper values
     * its uncut gem at experience * 5, truncated, so 4.0 gives 20. Only the gem and uncut_gem
     * items of these kits pass item_pouch_gem's check.
     */
    val kit_opal = register(GemItemKit("opal", 1.0, Colors.COLOR_OPAL, kit_mind.rune), gemKits)
    val kit_jade = register(GemItemKit("jade", 2.0, Colors.COLOR_JADE, kit_body.rune), gemKits)
    val kit_topaz = register(GemItemKit("topaz", 3.0, Colors.COLOR_TOPAZ, kit_chaos.rune), gemKits)
    val kit_sapphire = register(GemItemKit("sapphire", 4.0, Colors.COLOR_SAPPHIRE, kit_astral.rune), gemKits)
    val kit_emerald = register(GemItemKit("emerald", 5.0, Colors.COLOR_EMERALD, kit_nature.rune), gemKits)
    val kit_ruby = register(GemItemKit("ruby", 6.0, Colors.COLOR_RUBY, kit_law.rune), gemKits)
    val kit_diamond = register(GemItemKit("diamond", 7.0, Colors.COLOR_DIAMOND, kit_death.rune), gemKits)
    val kit_dragonstone = register(GemItemKit("dragonstone", 8.0, Colors.COLOR_DRAGONSTONE, kit_blood.rune), gemKits)
    val kit_onyx = register(GemItemKit("onyx", 9.0, Colors.COLOR_ONYX, kit_soul.rune), gemKits)


    /**
     * Plain items with no behaviour of their own. item_bowstring is reused as a herblore
     * ingredient in registerIngredients.
     */
    val item_wool_ball = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_wool_ball")

    val item_bowstring = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_bowstring")

    val item_arrowshaft = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_arrowshaft")

    /**
     * The four moulds are plain crafting items that differ only in registry name.
     */
    val item_mould_ring = pre(
            Item(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_mould_ring"
    )

    val item_mould_necklace = pre(
            Item(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_mould_necklace"
    )

    val item_mould_bracelet = pre(
            Item(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_mould_bracelet"
    )

    val item_mould_amulet = pre(
            Item(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_mould_amulet"
    )

    /**
     * The fishing tools are declared before the fish kits that take them. Several kits share one
     * tool; for example, the big net serves mackerel, cod and bass.
     */
    val item_fishing_small_net = pre(
            ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)),
            "item_fishing_small_net"
    )

    val item_fishing_big_net = pre(
            ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)),
            "item_fishing_big_net"
    )

    val item_fishing_bait_rod = pre(
            ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)),
            "item_fishing_bait_rod"
    )

    val item_fishing_lure_rod = pre(
            ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)),
            "item_fishing_lure_rod"
    )

    val item_fishing_cage = pre(
            ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)),
            "item_fishing_cage"
    )

    val item_fishing_harpoon = pre(
            ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)),
            "item_fishing_harpoon"
    )

    /**
     * Pairs a label with an array of biomes, and FishItemKit receives the whole pair. The oceans
     * pair lists ten biomes; rivers lists one.
     */
    private val oceans = "oceans" to arrayOf(
            Biomes.field_76771_b,
            Biomes.field_203614_T,
            Biomes.field_203616_V,
            Biomes.field_203615_U,
            Biomes.field_76776_l,
            Biomes.field_150575_M,
            Biomes.field_203617_W,
            Biomes.field_203619_Y,
            Biomes.field_203618_X,
            Biomes.field_203620_Z
    )

    private val rivers = "rivers" to arrayOf(Biomes.field_76781_i)

    /**
     * The mapper values each fish kit's raw item at experience * 2, truncated, so 2.0 gives 4.
     * Every fish kit passes the same Blocks.field_150355_j, and only crayfish adds a trailing
     * true.
     */
    val kit_shrimp = register(
            FishItemKit("shrimp", 1.0,
                    item_fishing_small_net, Blocks.field_150355_j, oceans), fishKits)

    val kit_crayfish = register(
            FishItemKit("crayfish", 1.0,
                    item_fishing_cage, Blocks.field_150355_j, oceans, true), fishKits)

    val kit_sardine = register(
            FishItemKit("sardine", 2.0,
                    item_fishing_bait_rod, Blocks.field_150355_j, oceans), fishKits)

    val kit_herring = register(
            FishItemKit("herring", 3.0,
                    item_fishing_bait_rod, Blocks.field_150355_j, oceans), fishKits)

    val kit_anchovies = register(
            FishItemKit("anchovies", 4.0,
                    item_fishing_small_net, Blocks.field_150355_j, oceans), fishKits)

    val kit_mackerel = register(
            FishItemKit("mackerel", 4.0,
                    item_fishing_big_net, Blocks.field_150355_j, oceans), fishKits)

    val kit_trout = register(
            FishItemKit("trout", 5.0,
                    item_fishing_lure_rod, Blocks.field_150355_j, rivers), fishKits)

    val kit_cod = register(
            FishItemKit("cod", 6.0,
                    item_fishing_big_net, Blocks.field_150355_j, oceans), fishKits)

    val kit_pike = register(
            FishItemKit("pike", 6.0,
                    item_fishing_bait_rod, Blocks.field_150355_j, rivers), fishKits)

    val kit_salmon = register(
            FishItemKit("salmon", 7.0,
                    item_fishing_lure_rod, Blocks.field_150355_j, rivers), fishKits)

    val kit_tuna = register(
            FishItemKit("tuna", 8.0,
                    item_fishing_harpoon, Blocks.field_150355_j, oceans), fishKits)

    val kit_lobster = register(
            FishItemKit("lobster", 9.0,
                    item_fishing_cage, Blocks.field_150355_j, oceans), fishKits)

    val kit_bass = register(
            FishItemKit("bass", 10.0,
                    item_fishing_big_net, Blocks.field_150355_j, oceans), fishKits)

    val kit_swordfish = register(
            FishItemKit("swordfish", 11.0,
                    item_fishing_harpoon, Blocks.field_150355_j, oceans), fishKits)

    val kit_monkfish = register(
            FishItemKit("monkfish", 13.0,
                    item_fishing_small_net, Blocks.field_150355_j, oceans), fishKits)

    val kit_shark = register(
            FishItemKit("shark", 17.0,
                    item_fishing_harpoon, Blocks.field_150355_j, oceans), fishKits)


    /**
     * Herb seeds are valued at experience * 8, truncated, the same rule used for crop, berry and
     * fruit seeds. For example, 1.0 gives 8.
     */
    val kit_guam = register(
            HerbItemKit("guam", 1.0,
                    Colors.COLOR_GUAM), herbKits)
    val kit_tarromin = register(
            HerbItemKit("tarromin", 2.0,
                    Colors.COLOR_TARROMIN), herbKits)
    val kit_marrentill = register(
            HerbItemKit("marrentill", 3.0,
                    Colors.COLOR_MARRENTILL), herbKits)
    val kit_harralander = register(
            HerbItemKit("harralander", 4.0,
                    Colors.COLOR_HARRALANDER), herbKits)
    val kit_ranarr = register(
            HerbItemKit("ranarr", 5.0,
                    Colors.COLOR_RANARR), herbKits)
    val kit_toadflax = register(
            HerbItemKit("toadflax", 6.0,
                    Colors.COLOR_TOADFLAX), herbKits)
    val kit_irit = register(
            HerbItemKit("irit", 7.0,
                    Colors.COLOR_IRIT), herbKits)
    val kit_wergali = register(
            HerbItemKit("wergali", 8.0,
                    Colors.COLOR_WERGALI), herbKits)
    val kit_avantoe = register(
            HerbItemKit("avantoe", 9.0,
                    Colors.COLOR_AVANTOE), herbKits)
    val kit_kwuarm = register(
            HerbItemKit("kwuarm", 10.0,
                    Colors.COLOR_KWUARM), herbKits)
    val kit_snapdragon = register(
            HerbItemKit("snapdragon", 11.0,
                    Colors.COLOR_SNAPDRAGON), herbKits)
    val kit_cadantine = register(
            HerbItemKit("cadantine", 12.0,
                    Colors.COLOR_CADANTINE), herbKits)
    val kit_lantadyme = register(
            HerbItemKit("lantadyme", 13.0,
                    Colors.COLOR_LANTADYME), herbKits)
    val kit_dwarfweed = register(
            HerbItemKit("dwarfweed", 14.0,
                    Colors.COLOR_DWARFWEED), herbKits)
    val kit_torstol = register(
            HerbItemKit("torstol", 15.0,
                    Colors.COLOR_TORSTOL), herbKits)
    val kit_fellstalk = register(
            HerbItemKit("fellstalk", 16.0,
                    Colors.COLOR_FELLSTALK), herbKits)

    /**
     * Water is declared before the fruit and potion items that follow it. The mapper values it at
     * 2, and registerLiquids adds it as a herblore liquid tinted with the same colour as its item.
     */
    val item_liquid_water = tint(
            pre(
            Item(Item.Properties().func_200916_a(ItemGroups.herblore)),
            "item_liquid_water"
            ),
            0xFFFFFF,
            Colors.COLOR_LIQUID_WATER
    )

    /**
     * Each fruit kit carries a tree factory, colours and one potion effect constant. The mapper
     * values its seed with the same experience * 8 rule as the other seeds.
     */
    val kit_apple = register(
            FruitItemKit("apple", 1.0, AppleTreeFeatureFactory,
                    Colors.COLOR_APPLE, Colors.COLOR_APPLE,
                POTION_EFFECT_COOKING, Colors.COLOR_LEAVES_WILLOW,
                Colors.COLOR_APPLE
            ), fruitKits)

    val kit_banana = register(
            FruitItemKit("banana", 2.0, BananaTreeFeatureFactory,
                Colors.COLOR_BANANA, Colors.COLOR_BANANA,
                POTION_EFFECT_RANGED, Colors.COLOR_LEAVES_WILLOW,
                Colors.COLOR_BANANA
            ), fruitKits)

    val kit_orange = register(
            FruitItemKit("orange", 3.0, OrangeTreeFeatureFactory,
                Colors.COLOR_ORANGE, Colors.COLOR_ORANGE,
                POTION_EFFECT_FLETCHING, Colors.COLOR_LEAVES_WILLOW,
                Colors.COLOR_ORANGE
            ), fruitKits)

    val kit_cherry = register(
            FruitItemKit("cherry", 4.0, CherryTreeFeatureFactory,
                Colors.COLOR_CHERRY, Colors.COLOR_CHERRY,
                POTION_EFFECT_ATTACK, Colors.COLOR_LEAVES_WILLOW,
                Colors.COLOR_CHERRY
            ), fruitKits)

    val kit_curry = register(
            FruitItemKit("curry", 5.0, CurryTreeFeatureFactory,
                Colors.COLOR_CURRY, Colors.COLOR_CURRY,
                POTION_EFFECT_FARMING, Colors.COLOR_CURRY
            ), fruitKits)

    val kit_pineapple = register(
            FruitItemKit("pineapple", 6.0, PineappleTreeFeatureFactory,
                Colors.COLOR_PINEAPPLE, Colors.COLOR_PINEAPPLE,
                POTION_EFFECT_FISHING, Colors.COLOR_LEAVES_WILLOW,
                Colors.COLOR_PINEAPPLE
            ), fruitKits)

    val kit_papaya = register(
            FruitItemKit("papaya", 7.0, PapayaTreeFeatureFactory,
                Colors.COLOR_PAPAYA, Colors.COLOR_PAPAYA,
                POTION_EFFECT_AGILITY, Colors.COLOR_LEAVES_WILLOW,
                Colors.COLOR_PAPAYA
            ), fruitKits)

    val kit_coconut = register(
            FruitItemKit("coconut", 8.0, CoconutTreeFeatureFactory,
                Colors.COLOR_COCONUT, Colors.COLOR_COCONUT_HUSK,
                POTION_EFFECT_SLAYER, Colors.COLOR_LEAVES_WILLOW,
                Colors.COLOR_COCONUT_HUSK
            ), fruitKits)

    /**
     * The empty vial anchors the potion chain: item_potion_1 takes it, and each later potion takes
     * the one before it. These five declarations must stay in this order, or a constructor would
     * receive null.
     */
    val item_empty_vial = pre(
            ItemEmptyVial(
                    Item.Properties().func_200916_a(ItemGroups.herblore)
            ),
        "item_empty_vial"
    )

    /**
     * All four potion items share PotionColorHandler for tinting. Only item_potion_4 sets an
     * ItemGroups entry on its properties, and only item_potion_1 passes the extra false.
     */
    val item_potion_1 = tint(
            pre(
                    ItemPotion(
                            Item.Properties(),
                            item_empty_vial,
                            false
                    ),
                    "item_potion_1"
            ),
            PotionColorHandler
    )

    val item_potion_2 = tint(
            pre(
                    ItemPotion(Item.Properties(), item_potion_1),
                    "item_potion_2"
            ),
            PotionColorHandler
    )

    val item_potion_3 = tint(
            pre(
                    ItemPotion(Item.Properties(), item_potion_2),
                    "item_potion_3"
            ),
            PotionColorHandler
    )

    val item_potion_4 = tint(
            pre(
                    ItemPotion(Item.Properties().func_200916_a(ItemGroups.herblore), item_potion_3),
                    "item_potion_4"
            ),
            PotionColorHandler
    )

    /**
     * Each crop kit links to a potion effect constant. The mapper values its seed at experience *
     * 8, truncated, so an experience of 1.3 gives 10.4 and then 10.
     */
    val kit_onion = register(
            CropItemKit("onion", 1.0, 4, Colors.COLOR_ONION,
                    POTION_EFFECT_PLANT_CURE), cropKits)
    val kit_flax = register(
            CropItemKit("flax", 1.3, 4, Colors.COLOR_FLAX,
                    POTION_EFFECT_CRAFTING), cropKits)
    val kit_cabbage = register(CropItemKit("cabbage", 1.5, 4, Colors.COLOR_CABBAGE,
                    POTION_EFFECT_WOODCUTTING), cropKits)
    val kit_tomato = register(CropItemKit("tomato", 1.7, 4, Colors.COLOR_TOMATO,
                    POTION_EFFECT_SMITHING), cropKits)
    val kit_sweetcorn = register(CropItemKit("sweetcorn", 2.2, 5, Colors.COLOR_SWEETCORN,
                    POTION_EFFECT_FIREMAKING), cropKits)
    val kit_limpwurt = register(CropItemKit("limpwurt", 3.0, 6, Colors.COLOR_LIMPWURT,
                    POTION_EFFECT_STRENGTH), cropKits)
    val kit_strawberry = register(CropItemKit("strawberry", 3.6, 6, Colors.COLOR_STRAWBERRY,
                    POTION_EFFECT_RESTORE_STAMINA), cropKits)
    val kit_snapegrass = register(CropItemKit("snapegrass", 9.0, 8, Colors.COLOR_SNAPEGRASS,
                    POTION_EFFECT_RESTORE_PRAYER), cropKits)

    /**
     * Berry kits follow the same layout as the crop kits and get the same experience * 8 seed
     * value from the mapper.
     */
    val kit_redberry = register(BerryItemKit("redberry", 2.0, 5,
            Colors.COLOR_REDBERRY, POTION_EFFECT_RESTORE_HEALTH), berryKits
    )
    val kit_cadavaberry = register(BerryItemKit("cadavaberry", 3.0, 6,
            Colors.COLOR_CADAVABERRY, POTION_EFFECT_MINING), berryKits
    )
    val kit_dwellberry = register(BerryItemKit("dwellberry", 4.0, 7,
            Colors.COLOR_DWELLBERRY, POTION_EFFECT_CONSTRUCTION), berryKits
    )
    val kit_jangerberry = register(BerryItemKit("jangerberry", 5.0, 8,
            Colors.COLOR_JANGERBERRY, POTION_EFFECT_RUNECRAFTING), berryKits
    )
    val kit_whiteberry = register(BerryItemKit("whiteberry", 6.0, 8,
            Colors.COLOR_WHITEBERRY, POTION_EFFECT_DEFENCE), berryKits
    )
    val kit_poisonivy = register(BerryItemKit("poisonivy", 7.0, 8,
            Colors.COLOR_POISONIVY, POTION_EFFECT_HUNTER), berryKits
    )
    val kit_raspberry = register(BerryItemKit("raspberry", 8.0, 8,
            Colors.COLOR_RASPBERRY, POTION_EFFECT_RESTORE_SUMMONING), berryKits
    )
    val kit_blueberry = register(BerryItemKit("blueberry", 9.0, 8,
            Colors.COLOR_BLUEBERRY, POTION_EFFECT_MAGIC), berryKits
    )
    val kit_blackberry = register(BerryItemKit("blackberry", 10.0, 8,
            Colors.COLOR_BLACKBERRY, POTION_EFFECT_THIEVING), berryKits
    )

    /**
     * The empty nest is a plain item here, but registerIngredients makes it a herblore ingredient
     * with POTION_EFFECT_GROW_PLANT. The seed nest uses ItemBirdNest instead.
     */
    val item_empty_nest = pre(
            Item(Item.Properties().func_200916_a(ItemGroups.farming)),
        "item_empty_nest"
    )

    val item_seed_nest = pre(
            ItemBirdNest(Item.Properties().func_200916_a(ItemGroups.farming)),
        "item_seed_nest"
    )


    /**
     * The five jewellery items share JewelryColorHandler and crafting properties. Only their
     * registry names differ.
     */
    val item_ring = tint(
            pre(
            ItemJewelry(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_ring"
            ),
            JewelryColorHandler
    )

    val item_necklace = tint(
            pre(
            ItemJewelry(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_necklace"
            ),
            JewelryColorHandler
    )

    val item_bracelet = tint(
            pre(
            ItemJewelry(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_bracelet"
            ),
            JewelryColorHandler
    )

    val item_unstrung_amulet = tint(
            pre(
            ItemJewelry(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_unstrung_amulet"
            ),
            JewelryColorHandler
    )

    val item_amulet = tint(
            pre(
            ItemJewelry(Item.Properties().func_200916_a(ItemGroups.crafting)),
            "item_amulet"
            ),
            JewelryColorHandler
    )

    /**
     * Each ashes and bones item carries its own Prayer requirement value. bones_common,
     * bones_burnt and bones_wolf all use 4.5.
     */
    val item_ashes_impious = pre(
            ItemAshes(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 4.0)
            ),
            "item_ashes_impious"
    )
    val item_ashes_accursed = pre(
            ItemAshes(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 12.5)
            ),
            "item_ashes_accursed"
    )
    val item_ashes_infernal = pre(
            ItemAshes(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 62.5)
            ),
            "item_ashes_infernal"
    )

    val item_bones_common = pre(
            ItemBones(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 4.5)
            ),
            "item_bones_common"
    )
    val item_bones_burnt = pre(
            ItemBones(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 4.5)
            ),
            "item_bones_burnt"
    )
    val item_bones_wolf = pre(
            ItemBones(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 4.5)
            ),
            "item_bones_wolf"
    )
    val item_bones_bat = pre(
            ItemBones(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 5.25)
            ),
            "item_bones_bat"
    )
    val item_bones_big = pre(
            ItemBones(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 15.0)
            ),
            "item_bones_big"
    )
    val item_bones_dragon = pre(
            ItemBones(
                    Item.Properties().func_200916_a(ItemGroups.runecrafting),
                    SkillRequirements().require(Skills.PRAYER, 72.0)
            ),
            "item_bones_dragon"
    )

    /**
     * Both staffs get their weapon details, equipment details and item stats later, in
     * registerItemStats, which postInit calls after registration.
     */
    val item_staff = tint(
            pre(
                    ItemStaff(Item.Properties().func_200917_a(1).func_200916_a(ItemGroups.runecrafting)),
                    "item_staff"
            ),
            StaffColorHandler
    )

    val item_elemental_staff = tint(
            pre(
                    ItemElementalStaff(Item.Properties().func_200917_a(1).func_200916_a(ItemGroups.runecrafting)),
                    "item_elemental_staff"
            ),
            ElementalStaffColorHandler
    )


    /**
     * Filled once by the init block below and keyed by skill. It must be declared above that
     * block, or the map would still be null when the block runs.
     */
    private val skillCapes = HashMap<SkillBase, Item>()

    /**
     * Returns null for any SkillBase that was not in Skills.skills when this object was built.
     */
    fun getSkillCape(skill: SkillBase): Item? {
        return skillCapes[skill]
    }

    /**
     * Makes one cape per skill listed in Skills.skills when the object is created. A skill added
     * to that list later gets no cape.
     */
    init {
        for (skill in Skills.skills) {
            skillCapes[skill] = skillCape(ItemGroups.magic, skill)
        }
    }

    /**
     * Builds both the texture path and the registry name from skill.name. A skill named mining
     * would give item_skill_cape_mining and textures/models/armor/skills/skill_cape_mining.png in
     * the rsmc namespace. The cape's equipment details require that same skill at 100, and its
     * colours come from a SkillCapeColorHandler made for that skill.
     */
    private fun skillCape(group: ItemGroup, skill: SkillBase): Item {
        val name = skill.name

        val properties = Item.Properties()
                .func_200917_a(1)
                .func_200916_a(group)

        val ret = tint(
                pre(
                    ItemSkillCape(properties,
                            ResourceLocation(
                                    "rsmc", "textures/models/armor/skills/skill_cape_" + name + ".png"
                            )
                    ),
                    "item_skill_cape_" + name
                ),
                SkillCapeColorHandler(skill)
        )
        ret.addEquipmentDetails(StaticEquipmentDetails(
                        SkillRequirements().require(skill, 100),
                        null
                )
        )
        return ret
    }

    /**
     * Gives the raw materials the base values that every other value is mapped from, scaled by
     * each kit's experience, with a gold coin worth 1. Kit mapping runs before this mapper, so the
     * kits are mapped again once their base values are set.
     */
    private val valueMapperFunction: () -> Unit = {
        item_gold_coin.value = 1
        item_rune_essence.value = 2
        item_liquid_water.value = 2
        oreKits.forEach { it.item.value = it.experience.toInt() }
        gemKits.forEach { it.uncut_gem.value = (it.experience * 5).toInt() }
        runeKits.forEach { it.rune.value = (it.tierValue * 4).toInt() }
        woodKits.forEach { it.log.value = it.experience.toInt() / 2; it.seed.value = it.experience.toInt() }
        herbKits.forEach { it.seed.value = (it.experience * 8).toInt() }
        cropKits.forEach { it.seed.value = (it.experience * 8).toInt() }
        berryKits.forEach { it.seed.value = (it.experience * 8).toInt() }
        fruitKits.forEach { it.seed.value = (it.experience * 8).toInt() }
        fishKits.forEach { it.raw.value = (it.experience * 2).toInt() }
        leatherKits.forEach { it.kebbit_hide.value = it.experience.toInt() }
        kitSystems.forEach { (it as KitSystem<ItemKit>).forEach(ItemKit::mapValues) }
    }

    /**
     * This only registers the lambda; none of its assignments run here. The block must stay below
     * valueMapperFunction's declaration, or it would pass the property while it is still null. The
     * lambda ends by calling mapValues on every kit through an unchecked cast to
     * KitSystem<ItemKit>. That cast works for every family because mapValues is an ItemKit member.
     */
    init {
        ItemValueMappers.addMapper(valueMapperFunction)
    }

    val item_banknote = pre(
            ItemBanknote(Item.Properties().func_200917_a(1)),
            "item_banknote"
    )

    /**
     * Requires every listed skill at 15, tints the pouch with colors.first and colors.second, and
     * records it in pouches so that registerGuides can file one guide per requirement. An empty
     * skills array gives a pouch with no requirements, and so no guides.
     */
    private fun pouch(
            name: String,
            group: ItemGroup,
            slotCount: Int,
            colors: Pair<Int, Int>,
            skills: Array<SkillBase>,
            validityCheck: (ItemStack) -> Boolean
    ): Item {
        val requirements = SkillRequirements()

        for (skill in skills) {
            requirements.require(skill, 15)
        }

        val properties = Item.Properties().func_200916_a(group).func_200917_a(1)

        val pouch = ItemPouch(
                properties,
                slotCount,
                requirements,
                validityCheck
        )

        tint(
                pre(
                        pouch,
                        "item_pouch_$name"
                ),
                colors.first,
                colors.second
        )

        // Only pouches built through this function are added to the list that registerGuides
        // reads.
        pouches.add(pouch)

        return pouch
    }

    /**
     * Must be initialized before the first pouch(...) call. item_pouch_gem is declared below it,
     * so the list already exists when that call adds to it.
     */
    private val pouches = ArrayList<ItemPouch>()

    /**
     * Holds cut and uncut gems, where recipes still find them.
     */
    val item_pouch_gem = pouch("gem", ItemGroups.crafting, 18, Colors.COLOR_COMMON to Colors.COLOR_SAPPHIRE, arrayOf(Skills.CRAFTING)) { stack ->
        gemKits.any { stack.func_77973_b() == it.gem || stack.func_77973_b() == it.uncut_gem }
    }

    /**
     * registerGuides gives every block in this array a level 0 mining guide under the "Quarry"
     * category.
     */
    val quarryBlocks = arrayOf(
            Blocks.field_150348_b,
            Blocks.field_150377_bs,
            Blocks.field_150424_aL,
            Blocks.field_196656_g,
            Blocks.field_196650_c,
            Blocks.field_196654_e,
            Blocks.field_150346_d,
            Blocks.field_150354_m,
            Blocks.field_196611_F,
            Blocks.field_150322_A,
            Blocks.field_180395_cM,
            Blocks.field_196658_i,
            Blocks.field_196661_l,
            Blocks.field_150391_bh,
            Blocks.field_185774_da
    )

    /**
     * Called from postInit. Both staffs get the same StaticWeaponDetails arguments, but each has
     * its own equipment-details and item-stats objects.
     */
    private fun registerItemStats() {
        item_staff.addWeaponDetails(StaticWeaponDetails(false, 3000))
        item_staff.addEquipmentDetails(StaffEquipmentDetails)
        item_staff.addItemStats(StaffItemStats)


        item_elemental_staff.addWeaponDetails(StaticWeaponDetails(false, 3000))
        item_elemental_staff.addEquipmentDetails(ElementalStaffEquipmentDetails)
        item_elemental_staff.addItemStats(ElementalStaffItemStats)
    }

    /**
     * Builds a guide with two messages, each a fixed prefix followed by the stack's
     * func_200301_q() text. The guide is filed under Skills.MINING in category, which defaults to
     * "Ores" when no category is given.
     */
    fun addMiningGuide(level: Int, block: IItemProvider, category: String = "Ores") {
        val stack = getStack(block)

        val guide = ItemGuide(
                level,
                stack,
                StringTextComponent("You can now mine ").func_150257_a(stack.func_200301_q()),
                StringTextComponent("Able to mine ").func_150257_a(stack.func_200301_q())
        )

        Skills.MINING.skillGuide.addGuide(guide, category)
    }

    /**
     * One shared SkillRequirements instance is used by all five ingredients in
     * registerIngredients, so changing it changes them all. It requires Herblore at 50.0.
     */
    val potionIngredientRequirements: SkillRequirements = SkillRequirements().require(Skills.HERBLORE, 50.0)

    /**
     * Makes the guide for one of a pouch's skill requirements, filed under "Pouches".
     */
    private fun registerGuidesFunction(pouch: ItemPouch): (SkillData) -> Unit = { data ->
        val stack = getStack(pouch)
        data.skillBase.skillGuide.addGuide(ItemGuide(data.level, stack,
                StringTextComponent("You can now use ").func_150257_a(stack.func_200301_q()),
                StringTextComponent("Able to use ").func_150257_a(stack.func_200301_q())), "Pouches")
    }

    /**
     * Called from postInit. By then pouches already holds every pouch built while the object was
     * initialized.
     */
    private fun registerGuides() {
        addMiningGuide(0, block_ore_essence)
        addMiningGuide(40, block_ore_gem)

        for (block in quarryBlocks) {
            addMiningGuide(0, block, "Quarry")
        }

        // Each pouch gets one guide per skill it requires, all under "Pouches". item_pouch_gem
        // requires only Skills.CRAFTING, so it adds one guide.
        for (pouch in pouches) {
            pouch.requirements.use(registerGuidesFunction(pouch))
        }

        // One planks stack object fills all eight outer cells of the grid, with
        // getStack(Blocks.field_150462_ai) in the centre cell. The nine entries match the two 3
        // arguments that follow.
        val planks = getStack(kit_wood_common.planks)

        val artisanTableGuide = ExplicitRecipeGuide(
                0,
                getStack(block_artisan_table),
                arrayOf(
                        planks, planks, planks,
                        planks, getStack(Blocks.field_150462_ai), planks,
                        planks, planks, planks
                ),
                3,
                3,
                "Craft on a vanilla",
                "Crafting Table"
        )

        Skills.CRAFTING.skillGuide.addGuide(artisanTableGuide)

        // The four instruction strings are mapped to StringTextComponent values and spread into
        // ItemGuide's trailing vararg, so adding a string to the array adds a line to the guide.
        val deadfallGuide = ItemGuide(
                0,
                getStack(block_trap_deadfall),
                StringTextComponent("You can now set deadfall traps"),
                *arrayOf(
                        "Place a cobblestone on the ground.",
                        "With cobblestone in your inventory",
                        "place a deadfall trigger against",
                        "the cobblestone in the world."
                ).map { StringTextComponent(it) }.toTypedArray()
        )

        Skills.HUNTER.skillGuide.addGuide(deadfallGuide, "Traps")
    }

    /**
     * Runs after registration. Kits are finished first, then herblore data, item stats, guides and
     * mass are added. Kit systems are visited in kitSystems' hash order, not in declaration order,
     * so no kit's postInit should depend on another family having run first.
     */
    fun postInit() {
        for (system in kitSystems) {
            for (kit in system) {
                kit.postInit()
            }
        }

        registerConstructionBlocks()
        registerHerbloreItems()
        registerItemStats()
        registerGuides()
        registerMass()
    }

    /**
     * Reads ForgeRegistries.BLOCKS as it is at the time of the call. It picks each block whose
     * func_176223_P() state reports this material from func_185904_a(), and sets the mass on that
     * block's func_199767_j() result. Matches are collected first and assigned in a second pass. A
     * material that no block uses changes nothing.
     */
    private fun addMassForAll(material: Material, mass: MassProvider) {
        val blocks = ForgeRegistries.BLOCKS

        val selected = ArrayList<Block>()
        for (entry in blocks) {
            val state = entry.func_176223_P()
            if (state.func_185904_a() == material) {
                selected.add(entry)
            }
        }

        for (block in selected) {
            setMass(block.func_199767_j(), mass)
        }
    }

    /**
     * A block's state has a single material, so each block gets at most one of these masses. For
     * example, every block of Material.field_151573_f, the material passed in utilityProperties,
     * gets StaticMass(0.5).
     */
    private fun registerMass() {
        addMassForAll(Material.field_151573_f, StaticMass(0.5))
        addMassForAll(Material.field_151576_e, StaticMass(0.25))
        addMassForAll(Material.field_151575_d, StaticMass(0.1))
        addMassForAll(Material.field_151578_c, StaticMass(0.05))
    }

    private fun registerConstructionBlocks() {
    }

    private fun registerHerbloreItems() {
        registerLiquids()
        registerHerbs()
        registerIngredients()
    }

    /**
     * The mixin's tint is Colors.COLOR_LIQUID_WATER, the same colour item_liquid_water is tinted
     * with.
     */
    private fun registerLiquids() {
        HerbloreData.addLiquid(
                item_liquid_water,
                PotionMixin(
                        SkillRequirements().require(Skills.HERBLORE, 0, 50.0),
                        1,
                        0.0,
                        Colors.COLOR_LIQUID_WATER
                )
        )
    }

    private fun registerHerbs() {

    }

    /**
     * Each ingredient pairs an item with a colour and one potion effect, and all of them use the
     * shared potionIngredientRequirements. The items come from across the library: the nest, rune
     * essence, the opal gemscale, the common kebbit hide and the bowstring.
     */
    private fun registerIngredients() {
        HerbloreData.addIngredient(
                item_empty_nest,
                PotionIngredient(
                        potionIngredientRequirements,
                        Colors.COLOR_NEST,
                        POTION_EFFECT_GROW_PLANT
                )
        )

        HerbloreData.addIngredient(
                item_rune_essence,
                PotionIngredient(
                        potionIngredientRequirements,
                        Colors.COLOR_SILVER,
                        POTION_EFFECT_WILL
                )
        )

        HerbloreData.addIngredient(
                kit_opal.gemscale,
                PotionIngredient(
                        potionIngredientRequirements,
                        Colors.COLOR_OPAL,
                        POTION_EFFECT_WARDING
                )
        )

        HerbloreData.addIngredient(
                kit_common.kebbit_hide,
                PotionIngredient(
                        potionIngredientRequirements,
                        Colors.COLOR_COMMON,
                        POTION_EFFECT_EVASION
                )
        )

        // Color(150, 150, 150).rgb packs an opaque grey into the int 0xFF969696, with alpha 255 in
        // the top byte.
        HerbloreData.addIngredient(
                item_bowstring,
                PotionIngredient(
                        potionIngredientRequirements,
                        Color(150, 150, 150).rgb,
                        POTION_EFFECT_SIGHT
                )
        )
    }

    /**
     * Forge calls this through its event bus for Register<Item>. It registers every item queued by
     * preRegisterItem, in queue order.
     */
    @SubscribeEvent
    fun registerItemBlocks(event: RegistryEvent.Register<Item>) {
        val registry = event.registry

        for (entry in items) {
            registry.register(entry)
        }
    }

    /**
     * Block counterpart of registerItemBlocks. It registers every block queued by
     * preRegisterBlock, in queue order, when Register<Block> fires.
     */
    @SubscribeEvent
    fun onRegisterBlocks(event: RegistryEvent.Register<Block>) {
        val registry = event.registry

        for (entry in blocks) {
            registry.register(entry)
        }
    }

    /**
     * ITEM_TINT_DATA entries are registered as they are. Tinted blocks also get an item colour
     * here through itemColor, while their in-world colour is set in registerBlockColors.
     */
    @SubscribeEvent
    fun registerItemColors(event: ColorHandlerEvent.Item) {
        ITEM_TINT_DATA.forEach {
            val (entry, handler) = it
            event.itemColors.func_199877_a(handler, entry)
        }

        BLOCK_TINT_DATA.forEach {
            val (entry, handler) = it
            event.itemColors.func_199877_a(handler.itemColor, entry)
        }
    }

    /**
     * Only BLOCK_TINT_DATA is read here, through each handler's blockColor. ITEM_TINT_DATA entries
     * get no in-world colour from this method.
     */
    @SubscribeEvent
    fun registerBlockColors(event: ColorHandlerEvent.Block) {
        BLOCK_TINT_DATA.forEach {
            val (entry, handler) = it
            event.blockColors.func_186722_a(handler.blockColor, entry)
        }
    }
}
