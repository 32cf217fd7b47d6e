// Stand-in for Minecraft 1.14.4 (net.minecraft.client.Minecraft): a plain replacement holding only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.resources.IResourceManager;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;
    public final MainWindow field_195558_d = new MainWindow(854, 480);
    public final GameSettings field_71474_y = new GameSettings();
    public ClientPlayerEntity field_71439_g;
    public World field_71441_e;
    public Entity field_175622_Z;
    public Screen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o;
    public final GameRenderer field_71460_t = new GameRenderer();
    public final ParticleManager field_71452_i;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final FirstPersonRenderer firstPersonRenderer = new FirstPersonRenderer();
    private final EntityRendererManager renderManager;
    private final ItemColors itemColors = new ItemColors();
    private final BlockColors blockColors = new BlockColors();

    public Minecraft(IResourceManager resourceManager) {
        instance = this;
        this.field_71446_o = new TextureManager(resourceManager);
        this.renderManager = new EntityRendererManager(field_71446_o, itemRenderer);
        this.field_71452_i = new ParticleManager(null);
    }

    /**
     * Unlike the game, a missing instance is built here on demand with an empty resource manager.
     */
    public static synchronized Minecraft func_71410_x() {
        if (instance == null) new Minecraft(new IResourceManager() {});
        return instance;
    }
    public static Minecraft getInstance() { return func_71410_x(); }

    public static boolean func_71382_s() { return instance == null || !instance.field_71474_y.field_74319_N; }

    /**
     * Not in the game; sets world, player and view entity at once.
     */
    public void setWorldAndPlayer(World world, ClientPlayerEntity player) {
        this.field_71441_e = world;
        this.field_71439_g = player;
        this.field_175622_Z = player;
        this.field_71452_i.func_215241_a(world);
    }

    /**
     * Null just clears the screen; the game opens the main menu when no world is loaded, or the
     * death screen for a dead player.
     */
    public void func_147108_a(Screen screen) {
        if (field_71462_r != null) field_71462_r.removed();
        this.field_71462_r = screen;
        if (screen != null) screen.init(this, field_195558_d.func_198107_o(), field_195558_d.func_198087_p());
    }

    public ClientPlayerEntity getPlayer() { return field_71439_g; }
    public FontRenderer getFontRenderer() { return field_71466_p; }
    public TextureManager func_110434_K() { return field_71446_o; }
    public EntityRendererManager func_175598_ae() { return renderManager; }
    public ItemRenderer func_175599_af() { return itemRenderer; }
    public FirstPersonRenderer func_175597_ag() { return firstPersonRenderer; }
    public ItemColors getItemColors() { return itemColors; }
    public BlockColors getBlockColors() { return blockColors; }
}
