// Stand-in for Minecraft 1.14.4's single-player game (the client plus its integrated server, in one process): loads the mods
// as Forge does, then gives the few entry points through which the player and the game act (tick, clicks, item use,
// breaking and placing blocks, attacks, keys, container clicks, commands, login, save). Each runs the game's own order of
// hooks and events on the side where the game runs it; the two sides talk through the mod's SimpleChannels.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.InputMappings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SEntityStatusPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class SinglePlayer {
    public static final GameProfile PROFILE = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"), "Player");
    public final ModLoader loader = new ModLoader();
    public final MinecraftServer server = new MinecraftServer();
    public final CommandDispatcher<CommandSource> commands = new CommandDispatcher<>();
    public ServerWorld serverWorld;
    public ClientWorld clientWorld;
    public ServerPlayerEntity serverPlayer;
    public ClientPlayerEntity clientPlayer;
    public Container serverContainer, clientContainer;

    /** Loads the mods, builds both sides, logs the player in: what starting a single-player world does. */
    public static SinglePlayer start() throws Exception {
        SinglePlayer game = new SinglePlayer();
        game.load();
        game.login();
        return game;
    }

    public void load() throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        SimpleChannel.transport = this::deliver;
        NetworkHooks.openContainerHandler = this::openOnClient;
        loader.construct();
        loader.registries();
        loader.commonSetup();
        loader.clientSetup();
        serverWorld = new ServerWorld(server, DimensionType.field_223227_a_);
        clientWorld = new ClientWorld();
        serverPlayer = new ServerPlayerEntity(serverWorld, PROFILE);
        clientPlayer = new ClientPlayerEntity(clientWorld, PROFILE);
        mc.setWorldAndPlayer(clientWorld, clientPlayer);
        loader.serverStarting(commands);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(serverWorld));
    }

    public void login() {
        for (PlayerEntity p : Arrays.<PlayerEntity>asList(serverPlayer, clientPlayer)) p.func_70107_b(0.5, 64, 0.5);
        clientPlayer.setEntityId(serverPlayer.func_145782_y());
        serverWorld.func_217376_c(serverPlayer);
        clientWorld.func_217376_c(clientPlayer);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
        sync();
    }

    /** The dead player respawns: the server builds a new player entity for the profile at the spawn, adds it, then posts the respawn event. */
    public void respawn() {
        serverWorld.removeEntity(serverPlayer);
        serverPlayer = new ServerPlayerEntity(serverWorld, PROFILE);
        serverPlayer.func_70107_b(0.5, 64, 0.5);
        clientPlayer.setEntityId(serverPlayer.func_145782_y());
        serverWorld.func_217376_c(serverPlayer);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(serverPlayer, false));
        sync();
    }

    /** Carries one message of a mod channel to the other side, as the network does. */
    private void deliver(SimpleChannel channel, NetworkDirection direction, net.minecraftforge.fml.network.PacketDistributor.PacketTarget target,
                         net.minecraft.network.NetworkManager manager, net.minecraft.network.PacketBuffer data) {
        boolean toServer = direction == NetworkDirection.PLAY_TO_SERVER;
        if (!toServer && target != null && !reachesClient(target.getDistributor(), target.getTarget())) return;
        channel.handle(data, new NetworkEvent.Context(manager, direction, toServer ? serverPlayer : null));
    }

    /** Whether a server message reaches this client: one for another player goes to that player; an entity's trackers are the players near it, never itself. */
    private boolean reachesClient(net.minecraftforge.fml.network.PacketDistributor<?> to, Object about) {
        if (to == net.minecraftforge.fml.network.PacketDistributor.PLAYER) return about == serverPlayer;
        if (to == net.minecraftforge.fml.network.PacketDistributor.TRACKING_ENTITY) return about != serverPlayer;
        return true;
    }

    /** The client's half of opening a container: the screen factory paired with the container type builds the screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void openOnClient(NetworkHooks.OpenContainer opened) {
        serverContainer = opened.container;
        ContainerType type = opened.container.func_216957_a();
        clientContainer = type.create(opened.windowId, clientPlayer.field_71071_by, new net.minecraft.network.PacketBuffer(opened.extraData.array()));
        ScreenManager.IScreenFactory factory = ScreenManager.getScreenFactory(type);
        if (factory != null) Minecraft.func_71410_x().func_147108_a((Screen) factory.create(clientContainer, clientPlayer.field_71071_by, opened.title));
        sync();
    }

    public PlayerEntity player(boolean client) { return client ? clientPlayer : serverPlayer; }
    public World world(boolean client) { return client ? clientWorld : serverWorld; }

    /** One game tick on both sides: entities, then tickable tile entities. */
    public void tick() {
        for (World w : Arrays.<World>asList(clientWorld, serverWorld)) {
            w.setGameTime(w.func_82737_E() + 1);
            for (Entity e : new ArrayList<>(w.getEntities())) if (e.func_70089_S()) e.func_70071_h_(); else w.removeEntity(e);
            for (TileEntity te : new ArrayList<>(w.getLoadedTileEntities())) if (te instanceof ITickableTileEntity) ((ITickableTileEntity) te).func_73660_a();
        }
        if (serverContainer != null) serverContainer.func_75142_b();
        sync();
    }

    public void tick(int times) { for (int i = 0; i < times; i++) tick(); }

    /** A random tick of the block at pos (server side), as the world gives to blocks that tick randomly. */
    public void randomTick(BlockPos pos) {
        BlockState state = serverWorld.func_180495_p(pos);
        state.func_177230_c().func_196267_b(state, serverWorld, pos, serverWorld.field_73012_v);
        sync();
    }

    /** Right-click on a block face: the event, the item's onItemUseFirst, the block, then the item; client first, then server. */
    public ActionResultType rightClickBlock(Hand hand, BlockPos pos, Direction face) {
        ActionResultType result = ActionResultType.PASS;
        for (boolean client : new boolean[]{true, false}) result = rightClickBlock(player(client), world(client), hand, pos, face);
        sync();
        return result;
    }

    private ActionResultType rightClickBlock(PlayerEntity player, World world, Hand hand, BlockPos pos, Direction face) {
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vec3d(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, face);
        if (MinecraftForge.EVENT_BUS.post(event)) return ActionResultType.PASS;
        ItemStack stack = player.func_184586_b(hand);
        ItemUseContext context = new ItemUseContext(player, hand, hit);
        if (!stack.func_190926_b()) {
            ActionResultType first = stack.onItemUseFirst(context);
            if (first != ActionResultType.PASS) return first;
        }
        BlockState state = world.func_180495_p(pos);
        boolean bypass = player.func_184614_ca().doesSneakBypassUse(world, pos, player) && player.func_184592_cb().doesSneakBypassUse(world, pos, player);
        if ((!player.func_70093_af() || bypass) && state.func_177230_c().func_220051_a(state, world, pos, player, hand, hit)) return ActionResultType.SUCCESS;
        if (stack.func_190926_b()) return ActionResultType.PASS;
        return stack.func_196084_a(context);
    }

    /**
     * Right-click in the air with the item in hand: the event, the item's use, the returned stack replaces the held one
     * (unless it is the held stack itself, unchanged and not used over time).
     * An item used over time (food, potions) finishes on the server after its use duration in ticks (see LivingEntity).
     */
    public ActionResult<ItemStack> useItem(Hand hand) {
        ActionResult<ItemStack> result = null;
        for (boolean client : new boolean[]{true, false}) {
            PlayerEntity player = player(client);
            World world = world(client);
            if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) continue;
            ItemStack held = player.func_184586_b(hand);
            int count = held.func_190916_E(), damage = held.func_77952_i();
            result = held.func_77957_a(world, player, hand);
            ItemStack after = result.func_188398_b();
            if (after != held || after.func_190916_E() != count || after.func_77988_m() > 0 || after.func_77952_i() != damage) player.func_184611_a(hand, after);
        }
        sync();
        return result;
    }

    /** Left-click on a block (the start of mining): the event, the block's onBlockClicked, then the dig speed of the first tick (the hardness hook). */
    public void leftClickBlock(BlockPos pos, Direction face) {
        for (boolean client : new boolean[]{true, false}) {
            PlayerEntity player = player(client);
            World world = world(client);
            if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face))) continue;
            BlockState state = world.func_180495_p(pos);
            state.func_177230_c().func_196270_a(state, world, pos, player);
            if (!state.func_196958_f()) state.func_185903_a(player, world, pos);
        }
        sync();
    }

    /**
     * One frame on the client, drawing nothing: each living entity's name tag pass (RenderLivingEvent.Specials.Post, at its
     * offset from the camera), then the overlay (RenderGameOverlayEvent.Pre for ALL, then for each element). Returns the
     * overlay elements drawn, i.e. not cancelled.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType> renderFrame() {
        Minecraft mc = Minecraft.func_71410_x();
        Entity camera = mc.field_175622_Z;
        for (Entity e : new ArrayList<>(clientWorld.getEntities())) {
            if (!(e instanceof LivingEntity) || e == camera) continue;
            Object renderer = mc.func_175598_ae().func_78713_a(e);
            if (renderer instanceof net.minecraft.client.renderer.entity.LivingRenderer)
                MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderLivingEvent.Specials.Post((LivingEntity) e, (net.minecraft.client.renderer.entity.LivingRenderer) renderer,
                        e.field_70165_t - camera.field_70165_t, e.field_70163_u - camera.field_70163_u, e.field_70161_v - camera.field_70161_v));
        }
        Set<net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType> drawn = EnumSet.noneOf(net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType.class);
        net.minecraftforge.client.event.RenderGameOverlayEvent frame = new net.minecraftforge.client.event.RenderGameOverlayEvent(0F, mc.field_195558_d);
        for (net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType type : net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType.values()) {
            if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderGameOverlayEvent.Pre(frame, type))) { if (drawn.isEmpty()) return drawn; continue; }
            drawn.add(type);
        }
        return drawn;
    }

    /**
     * World generation decorates a chunk (server side): for each stage in order, each feature of the biome at the chunk's
     * centre runs at the positions its placement picks, with a random seeded by the chunk and the feature's index.
     */
    public void decorate(int chunkX, int chunkZ) {
        BlockPos origin = new BlockPos(chunkX << 4, 0, chunkZ << 4);
        net.minecraft.world.biome.Biome biome = serverWorld.func_180494_b(origin.func_177982_a(8, 0, 8));
        net.minecraft.world.gen.ChunkGenerator<net.minecraft.world.gen.GenerationSettings> generator =
                new net.minecraft.world.gen.ChunkGenerator<net.minecraft.world.gen.GenerationSettings>(serverWorld, new net.minecraft.world.gen.GenerationSettings()) {};
        Random rand = new Random();
        long seed = chunkX * 341873128712L + chunkZ * 132897987541L;
        for (net.minecraft.world.gen.GenerationStage.Decoration stage : net.minecraft.world.gen.GenerationStage.Decoration.values()) {
            int index = 0;
            for (net.minecraft.world.gen.feature.ConfiguredFeature<?> feature : biome.func_203607_a(stage)) {
                rand.setSeed(seed + index++ + 10000L * stage.ordinal());
                feature.func_222734_a(serverWorld, generator, rand, origin);
            }
        }
        sync();
    }

    /**
     * The player breaks a block (server side, as the server decides): the break event, the hardness hook (a negative answer
     * refuses), the block's removal, then its harvest with the held item. Returns whether the block was broken.
     */
    public boolean breakBlock(BlockPos pos) {
        World world = serverWorld;
        PlayerEntity player = serverPlayer;
        BlockState state = world.func_180495_p(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) return false;
        if (state.func_185903_a(player, world, pos) < 0) return false;
        TileEntity te = world.func_175625_s(pos);
        state.func_177230_c().func_176208_a(world, pos, state, player);
        world.func_217377_a(pos, false);
        ItemStack held = player.func_184614_ca();
        ItemStack copy = held.func_77946_l();
        state.func_177230_c().func_180657_a(world, player, pos, state, te, copy);
        sync();
        return true;
    }

    /** The player places the block item in hand against a face: the item's use, then the place event (a cancel undoes it). */
    public boolean placeBlock(Hand hand, BlockPos against, Direction face) {
        BlockPos pos = against.func_177972_a(face);
        BlockState before = serverWorld.func_180495_p(pos);
        ItemStack held = serverPlayer.func_184586_b(hand).func_77946_l();
        ActionResultType result = rightClickBlock(serverPlayer, serverWorld, hand, against, face);
        BlockState placed = serverWorld.func_180495_p(pos);
        if (result != ActionResultType.SUCCESS || placed == before) { sync(); return false; }
        BlockEvent.EntityPlaceEvent event = new BlockEvent.EntityPlaceEvent(serverWorld, pos, placed, serverWorld.func_180495_p(against), serverPlayer);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            serverWorld.func_175656_a(pos, before);
            serverPlayer.func_184611_a(hand, held);
            sync();
            return false;
        }
        sync();
        return true;
    }

    /** The player attacks an entity with the held item (server side). */
    public boolean attack(Entity target) {
        Entity copy = clientWorld.func_73045_a(target.func_145782_y());
        if (copy != null && copy != target) attack(clientPlayer, copy);
        boolean hit = attack(serverPlayer, target);
        sync();
        return hit;
    }

    /**
     * The game's player attack, on one side: the hit with the player's attack damage (1: the mod's weapons carry no
     * attribute modifiers), then on a landed hit the held item's hitEntity (wear) and the exhaustion.
     */
    private static boolean attack(PlayerEntity player, Entity target) {
        if (!target.func_70075_an() || !target.func_70097_a(new net.minecraft.util.EntityDamageSource("player", player), 1.0F)) return false;
        player.func_130011_c(target);
        ItemStack held = player.func_184614_ca();
        if (target instanceof LivingEntity && !held.func_190926_b()) {
            held.func_77961_a((LivingEntity) target, player);
            if (held.func_190926_b()) player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        }
        player.func_71020_j(0.1F);
        return true;
    }

    /**
     * The player moves by the offset in one tick (the client moves it, the server follows), then the tick runs. On solid
     * ground it stands; going down in the air adds to the fall distance, and landing makes it fall (LivingFallEvent).
     */
    public void move(double dx, double dy, double dz) {
        for (PlayerEntity p : Arrays.<PlayerEntity>asList(clientPlayer, serverPlayer)) {
            p.func_70107_b(p.field_70165_t + dx, p.field_70163_u + dy, p.field_70161_v + dz);
            p.field_70122_E = dy <= 0 && !p.field_70170_p.func_180495_p(new BlockPos(p.field_70165_t, p.field_70163_u - 0.01D, p.field_70161_v)).func_196958_f();
            if (!p.field_70122_E) { if (dy < 0) p.field_70143_R -= dy; continue; }
            if (p.field_70143_R > 0) p.func_180430_e(p.field_70143_R, 1.0F);
            p.field_70143_R = 0;
        }
        tick();
    }

    /** The player jumps (space), on both sides: the jump posts LivingJumpEvent and the player leaves the ground. */
    public void jump() {
        for (PlayerEntity p : Arrays.<PlayerEntity>asList(clientPlayer, serverPlayer)) { p.func_70664_aZ(); p.field_70122_E = false; }
        sync();
    }

    /** The sprint key held down or let go: the client sprints and tells the server (the entity action packet). */
    public void sprint(boolean on) {
        for (PlayerEntity p : Arrays.<PlayerEntity>asList(clientPlayer, serverPlayer)) p.func_70031_b(on);
        sync();
    }

    /** The player right-clicks an entity: the event, then the entity's own interaction. */
    public boolean interact(Entity target, Hand hand) {
        boolean done = !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(serverPlayer, hand, target));
        sync();
        return done;
    }

    /** An entity joins the server world; the client builds its copy (same id and data) from the spawn packet, as the tracker sends it. */
    public <T extends Entity> T spawn(T entity) {
        serverWorld.func_217376_c(entity);
        Entity copy = entity.func_200600_R().customClientSpawn(new net.minecraftforge.fml.network.FMLPlayMessages.SpawnEntity(entity), clientWorld);
        copy.setEntityId(entity.func_145782_y());
        copy.func_70020_e(entity.func_189511_e(new CompoundNBT()));
        clientWorld.func_217376_c(copy);
        tracked.put(entity, copy);
        sync();
        return entity;
    }

    /** A mob spawns naturally or from a spawner: LivingSpawnEvent.SpecialSpawn at its place (a cancel skips onInitialSpawn, which sets nothing here), then it joins the world. */
    public <T extends MobEntity> T spawnMob(T mob) {
        MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn(mob, serverWorld, mob.field_70165_t, mob.field_70163_u, mob.field_70161_v));
        return spawn(mob);
    }

    /** A key press on the client: the key binding is pressed, then the key input event is posted. */
    public void pressKey(int keyCode, boolean shift) {
        InputMappings.setKeyHeld(org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT, shift);
        InputMappings.Input input = InputMappings.Type.KEYSYM.func_197944_a(keyCode);
        KeyBinding.func_197980_a(input, true);
        KeyBinding.func_197981_a(input);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(keyCode, 0, org.lwjgl.glfw.GLFW.GLFW_PRESS, shift ? org.lwjgl.glfw.GLFW.GLFW_MOD_SHIFT : 0));
        KeyBinding.func_197980_a(input, false);
        InputMappings.setKeyHeld(org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT, false);
        sync();
    }

    /** A click on a slot of the open container, on the client and then on the server. */
    public ItemStack clickSlot(int slotId, int button, ClickType type) {
        if (clientContainer != null) clientContainer.func_184996_a(slotId, button, type, clientPlayer);
        ItemStack result = serverContainer.func_184996_a(slotId, button, type, serverPlayer);
        serverContainer.func_75142_b();
        sync();
        return result;
    }

    /** Closes the open screen and its container on both sides. */
    public void closeScreen() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r != null) mc.func_147108_a(null);
        if (clientContainer != null) clientContainer.func_75134_a(clientPlayer);
        if (serverContainer != null) serverContainer.func_75134_a(serverPlayer);
        clientContainer = serverContainer = null;
        sync();
    }

    /** A command typed by the player (a single-player world with cheats on: permission level 4). Returns the messages shown. */
    public List<String> command(String line) {
        return run(new CommandSource(serverPlayer, serverWorld, 4), serverPlayer, line);
    }

    /** A command typed into the server console. */
    public List<String> console(String line) {
        return run(new CommandSource("Server", new Vec3d(0, 0, 0), serverWorld, 4, null), null, line);
    }

    private List<String> run(CommandSource source, PlayerEntity player, String line) {
        int before = player == null ? 0 : player.getReceivedMessages().size();
        List<String> out = new ArrayList<>();
        try {
            commands.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (Exception e) {
            out.add(e.getMessage());
        }
        for (ITextComponent c : source.getFeedback()) out.add(c.getString());
        if (player != null) for (ITextComponent c : player.getReceivedMessages().subList(before, player.getReceivedMessages().size())) out.add(c.getString());
        sync();
        return out;
    }

    /** Saving the world, as the game does on pause or quit. */
    public void save() {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(serverWorld));
    }

    public void stop() {
        save();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(serverWorld));
    }

    private final Map<Entity, Entity> tracked = new HashMap<>();

    /** A living entity's data on its client copy: max health as the attribute packet carries it (base and modifiers), then health. */
    private static void syncLiving(LivingEntity from, LivingEntity to) {
        IAttributeInstance max = from.func_110148_a(SharedMonsterAttributes.field_111267_a), copy = to.func_110148_a(SharedMonsterAttributes.field_111267_a);
        copy.func_111128_a(max.func_111125_b());
        copy.func_142049_d();
        for (AttributeModifier m : max.func_111122_c()) copy.func_111121_a(new AttributeModifier(m.func_111167_a(), "Unknown synced attribute modifier", m.func_111164_d(), m.func_220375_c()));
        to.func_70606_j(from.func_110143_aJ());
    }

    /** The entity tracker: a new server entity with a Forge spawn packet is built on the client from it (with its spawn data); a gone one is removed there. */
    private void trackEntities() {
        for (Entity e : new ArrayList<>(serverWorld.getEntities())) {
            if (tracked.containsKey(e) || !e.func_70089_S()) continue;
            Object packet = e instanceof PlayerEntity ? null : e.createSpawnPacket();
            Entity mirror = null;
            if (packet instanceof NetworkHooks.SpawnEntityPacket) {
                net.minecraftforge.fml.network.FMLPlayMessages.SpawnEntity msg = ((NetworkHooks.SpawnEntityPacket) packet).message;
                mirror = msg.getEntityType().customClientSpawn(msg, clientWorld);
                mirror.setEntityId(msg.getEntityId());
                mirror.func_70012_b(msg.getPosX(), msg.getPosY(), msg.getPosZ(), e.field_70177_z, e.field_70125_A);
                mirror.func_213317_d(e.func_213322_ci());
                if (mirror instanceof net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData)
                    ((net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData) mirror).readSpawnData(new net.minecraft.network.PacketBuffer(msg.getAdditionalData().array()));
                clientWorld.func_217376_c(mirror);
            }
            tracked.put(e, mirror);
        }
        tracked.entrySet().removeIf(t -> {
            if (t.getKey().func_70089_S() && serverWorld.getEntities().contains(t.getKey())) return false;
            if (t.getValue() != null) clientWorld.removeEntity(t.getValue());
            return true;
        });
    }

    /**
     * What the game's own packets keep in step: the client sees the server's blocks, its entities (and each living one's
     * max health and health), tile entity data, the player's inventory and the open container's slots; the entity
     * statuses sent to the player reach their client entities.
     */
    public void sync() {
        clientWorld.copyBlocksFrom(serverWorld);
        trackEntities();
        for (Map.Entry<Entity, Entity> t : tracked.entrySet()) if (t.getValue() instanceof LivingEntity) syncLiving((LivingEntity) t.getKey(), (LivingEntity) t.getValue());
        for (net.minecraft.network.IPacket<?> p : serverPlayer.field_71135_a.field_147371_a.takeSent()) {
            if (!(p instanceof SEntityStatusPacket)) continue;
            Entity e = ((SEntityStatusPacket) p).func_149161_a(clientWorld);
            if (e != null) e.func_70103_a(((SEntityStatusPacket) p).func_149160_c());
        }
        for (TileEntity te : serverWorld.getLoadedTileEntities()) {
            TileEntity mirror = clientWorld.func_175625_s(te.func_174877_v());
            if (mirror != null) mirror.func_145839_a(te.func_189515_b(new CompoundNBT()));
        }
        for (int i = 0; i < serverPlayer.field_71071_by.func_70302_i_(); i++)
            clientPlayer.field_71071_by.func_70299_a(i, serverPlayer.field_71071_by.func_70301_a(i).func_77946_l());
        if (serverContainer != null && clientContainer != null)
            for (int i = 0; i < serverContainer.field_75151_b.size() && i < clientContainer.field_75151_b.size(); i++)
                clientContainer.field_75151_b.get(i).func_75215_d(serverContainer.field_75151_b.get(i).func_75211_c().func_77946_l());
    }
}
